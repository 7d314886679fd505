// Stand-in for Umeng share's ShareAction (not served by any registry): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Hands the content to WeChat with an ACTION_SEND intent: the text and the link (title and
 * address) as text, a bitmap image as a stream. The listener hears onStart, then onResult once
 * WeChat's share screen is started, or onError when it cannot be.
 */
public class ShareAction {

    private static final String WECHAT = "com.tencent.mm";

    private final Activity activity;
    private String text;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Lets the user pick one of the display list, then shares to it.
     */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i] == SHARE_MEDIA.WEIXIN_CIRCLE ? "微信朋友圈" : "微信";
        }
        // A plain dialog lists the platforms, where Umeng's ShareAction shows its own share board;
        // dismissing this dialog calls no listener method.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platform = displayList[which];
                        share();
                    }
                })
                .show();
    }

    /**
     * Shares to the platform set with setPlatform.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.startActivity(buildIntent());
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        // onResult follows the start of WeChat's screen and onCancel is never called, whereas
        // Umeng's ShareAction reports the outcome WeChat returns, a cancel included.
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private Intent buildIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            content.append(text);
        }
        if (web != null) {
            if (!TextUtils.isEmpty(web.getTitle())) {
                intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                content.append(content.length() > 0 ? "\n" : "").append(web.getTitle());
            }
            content.append(content.length() > 0 ? "\n" : "").append(web.toUrl());
        }
        Uri stream = image == null ? null : toUri(image);
        if (stream != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (content.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        }
        String screen = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? ".ui.tools.ShareToTimeLineUI" : ".ui.tools.ShareImgUI";
        intent.setComponent(new ComponentName(WECHAT, WECHAT + screen));
        return intent;
    }

    /**
     * A bitmap is put into the media store so WeChat can read it; a content: address is used as it
     * is. Null when neither works (the share then carries the text only).
     */
    private Uri toUri(UMImage image) {
        if (image.asBitmap() != null) {
            try {
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.asBitmap(), "share", null);
                return uri == null ? null : Uri.parse(uri);
            } catch (RuntimeException e) {
                return null;
            }
        }
        String url = image.toUrl();
        // A web address gives null here, so the image is dropped; Umeng's SDK fetches web images
        // itself.
        return url != null && url.startsWith("content:") ? Uri.parse(url) : null;
    }
}
