/*
 * Shows a shareable card page for a user or a post in a WebView, and lets the user share it or
 * save it as one long image. The intent's "type" picks the title and which page loadData opens,
 * with "uid" or "id" appended to the page path. Both share and save go through screenshot, which
 * renders the whole page into longImage. isPreserve records that the current bitmap has already
 * been written to storage, and onDestroy releases the WebView and the bitmap.
 */
package com.lw.laowuclub.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.ShareHelper;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享名片
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Full-page render of the WebView. Once the page has fully loaded, it is reused by both share
     * and save.
     */
    private Bitmap longImage;
    private String type;
    private String id;
    private String uid;
    /**
     * True once the current longImage has been written to a file; reset whenever a new bitmap is
     * drawn.
     */
    private boolean isPreserve;
    private RxPermissions rxPermissions;

    @OnClick(R.id.share_tv)
    public void shareClick() {
        // May redraw the page first, so the null check below sees the latest bitmap.
        screenshot();
        if (longImage == null) {
            ToastUtils.show("分享内容为空，请重试");
        } else {
            ShareHelper.getInstance().shareTextImage(this, titleLayoutTv.getText().toString(), longImage);
        }
    }

    @OnClick(R.id.preserve_tv)
    public void preserveClick() {

        // Saving requests the storage permission on every tap, and only a grant leads to preserve.
        rxPermissions.request(PermissionConstants.STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            preserve();
                        } else {
                            ToastUtils.show("保存文件需要相关权限，请在应用管理中打开并重试");
                        }
                    }
                });
    }

    @Override
    protected void initVariables() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, this lets draw() render the whole document instead of only the
            // visible part, which screenshot relies on.
            WebView.enableSlowWholeDocumentDraw();
        }
        setLeftBackClick(titleLayoutLeftImg);
        // A type other than "user" or "dynamic" leaves the title unset, and loadData then opens no
        // page.
        if (type.equals("user")) {
            titleLayoutTv.setText("分享个人名片");
        } else if (type.equals("dynamic")) {
            titleLayoutTv.setText("分享动态卡片");
        }

        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are enabled for the card page. Wide viewport with overview mode
        // scales the page to the view's width.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, the page may load http resources alongside https ones.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void loadData() {
        // The card page path takes the uid for a user card or the post id for a dynamic card.
        if (type.equals("user")) {
            webView.loadUrl("http://www.cards.example/weibo/index/userCard/uid/" + uid);
        } else if (type.equals("dynamic")) {
            webView.loadUrl("http://www.cards.example/weibo/index/weibocard/id/" + id);
        }
    }

    /**
     * 截图
     */
    private void screenshot() {
        // Taken again until the page has loaded, so a partly drawn card is not kept.
        if (longImage == null || webView.getProgress() < 100) {
            // A freshly drawn bitmap has not been saved yet.
            isPreserve = false;
            // UNSPECIFIED in both directions lets the WebView measure to its full content size.
            // layout then applies that size so the whole page can be drawn in one pass.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            webView.measure(widthMeasureSpec, heightMeasureSpec);
            webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());

            webView.buildDrawingCache();
            // ARGB_8888 uses four bytes per pixel, so a 1080 x 5000 page takes about 21.6 MB.
            longImage = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(longImage);
            Paint paint = new Paint();
            canvas.drawBitmap(longImage, 0, webView.getMeasuredHeight(), paint);
            webView.draw(canvas);
        }
    }

    private void preserve() {
        screenshot();
        if (longImage == null) {
            ToastUtils.show("保存内容为空，请重试");
        } else {
            if (isPreserve) {
                // The same bitmap is never written twice. A new file is made only after screenshot
                // has drawn a fresh bitmap.
                ToastUtils.show("已保存");
            } else {
                File imageFile = FileUtils.getInstance().createImageFile();
                try {
                    FileOutputStream out = new FileOutputStream(imageFile);
                    // Written as JPEG at quality 100 into the file created by FileUtils.
                    longImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    ToastUtils.show("保存成功");
                    isPreserve = true;
                    // Adds the image to the system gallery, and the broadcast asks the media
                    // scanner to index the written file.
                    MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(),
                            uid + "个人名片", "个人名片");
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + imageFile.getAbsolutePath())));
                } catch (Exception e) {
                    // An exception thrown before isPreserve is set leaves it false, so the next
                    // tap writes a new file.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.setDrawingCacheEnabled(false);
            // Loads a blank page and clears history before the view is detached from its parent
            // and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (longImage != null) {
            // Frees the bitmap's pixel memory. longImage is then nulled so a recycled bitmap is
            // never drawn.
            longImage.recycle();
            longImage = null;
        }
        super.onDestroy();
    }
}
