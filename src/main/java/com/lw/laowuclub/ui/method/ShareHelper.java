/*
 * Starts Umeng share flows for WeChat. shareWebLink and shareTextImage open a share board limited
 * to WeChat chat and Moments, while shareTextImageToWeixin sends straight to WeChat chat without a
 * board. Each method builds UMImage or UMWeb media from its arguments. Each attaches a listener
 * that shows a toast on success or error and does nothing on start or cancel.
 */
package com.lw.laowuclub.ui.method;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lw.laowuclub.net.entity.ShareEntity;
import com.lw.laowuclub.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */
public class ShareHelper {

    /**
     * Holds no state, so the single instance only saves re-creating the helper.
     */
    private static ShareHelper instance;

    /**
     * Same double-checked locking as the other singletons: the inner test stops two threads from
     * both creating an instance.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 分享链接
     */
    public void shareWebLink(final Activity activity, ShareEntity entity) {
        // The entity's thumbnail becomes the preview image of the link card; the card's target and
        // heading come from the entity's url and title.
        UMImage image = new UMImage(activity, entity.getThumbnail());
        UMWeb web = new UMWeb(entity.getUrl());
        web.setTitle(entity.getTitle());
        web.setThumb(image);
        // open() shows the board with only the two listed platforms; the user's choice then runs
        // the share and reports to the callback.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Cancelling reaches onCancel instead, so the user sees no toast when
                        // backing out.
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    /**
     * 分享 文字图片分享
     */
    public void shareTextImage(final Activity activity, String title, Bitmap bitmap) {
        UMImage image = new UMImage(activity, bitmap);
        // Text and image go out together as one share, with the bitmap wrapped directly as the
        // image.
        new ShareAction(activity)
                .withText(title)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    /**
     * 直接唤醒 微信
     */
    public void shareTextImageToWeixin(final Activity activity, String title, Bitmap bitmap) {
        UMImage image = new UMImage(activity, bitmap);
        // setPlatform followed by share() skips the board and sends to WeChat chat directly.
        new ShareAction(activity)
                .withText(title)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

}
