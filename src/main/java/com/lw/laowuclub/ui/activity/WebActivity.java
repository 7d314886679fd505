/*
 * Shows a web page in a WebView created in code and added to frame_layout, loading the url extra
 * with the extra headers from RetrofitClientManager. The title bar text is replaced whenever the
 * page reports its title. Back, from either the hardware key or the title bar's left image, steps
 * back through the page history before it leaves the screen.
 */
package com.lw.laowuclub.ui.activity;

import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RetrofitClientManager;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 网页：加载 extra "url"，请求头带上登录 token
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    private WebView webView;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        webView = new WebView(this);
        // The WebView fills the frame; JavaScript is enabled, and a plain WebViewClient keeps link
        // navigation inside this view instead of handing it to a browser.
        frameLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called each time the page reports a title, so the bar follows navigation within
                // the page.
                titleLayoutTv.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"), RetrofitClientManager.getInstance().addWebHttpHeaders());
    }

    @OnClick(R.id.title_layout_left_img)
    public void leftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are unwound one at a time before the activity itself
        // closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is removed and destroyed before super runs, because the base class unbinds
        // views there and frameLayout must still be set for this step.
        frameLayout.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
