/*
 * Hosts a page whose address arrives in the "url" extra, sending extra headers from
 * MD5Utils.getSignTimeUrl() with the request. initWebView creates a WebView in code, adds it to
 * webRelative and configures it. When loading finishes, the WebViewClient turns images back on and
 * hides the progress bar, and MyWebChromeClient copies the page title and progress into the
 * header. The back key and the left image walk the page history before finishing, and onDestroy
 * detaches and clears the WebView through releaseWebView.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.utils.MD5Utils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WebJavaScriptUtil;

public class WebActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.web_relative)
    RelativeLayout webRelative;
    @Bind(R.id.all_title_left_img)
    ImageView allTitleLeftImg;
    private WebView webView;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already false while BaseActivity's
        // onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        allTitleLeftImg.setVisibility(View.VISIBLE);
        // Built with the application context and added to webRelative in code, so the layout file
        // never contains it.
        webView = new WebView(getApplicationContext());
        //添加网页布局
        webRelative.addView(webView);
        //顶置进度条
        progressBar.bringToFront();
        // 隐藏滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // The second argument is the map of extra HTTP headers that WebView sends with this
        // request. This load starts before the clients and settings below are applied.
        webView.loadUrl(getIntent().getStringExtra("url"), MD5Utils.getSignTimeUrl());
        webView.resumeTimers();
        // 设置webChromeClient对象
        webView.setWebChromeClient(new WebChromeClient());
        // 设置webView属性,能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染
        // 不支持缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Re-enables the images held back by setBlockNetworkImage(true), so images load
                // only after the page has finished.
                webView.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                Log.e("===========", "加载完成");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ToastUtil.makeToast(WebActivity.this, "加载失败，请稍候再试");
            }
        });
        // Replaces the plain WebChromeClient set earlier, so title and progress updates reach the
        // header views.
        webView.setWebChromeClient(new MyWebChromeClient());
        //注入js接口，Android为js中window下属性名称（在H5中用window.Android调用）
        webView.addJavascriptInterface(new WebJavaScriptUtil(this, this), "Android");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history. For example, after following two links, two
        // presses return to the first page and a third finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.all_title_left_img)
    public void leftClick() {
        // Follows the same history-first rule as the back key.
        if (webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
        } else {
            finish();
        }
    }

    /**
     * A non-static inner class, so it can reach allTitleNameTv and progressBar of the enclosing
     * activity.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            allTitleNameTv.setText(title);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // WebView reports newProgress from 0 to 100 as the page loads.
            progressBar.setProgress(newProgress);

        }
    }


    @Override
    protected void onDestroy() {
        // releaseWebView runs after super.onDestroy and uses only the webView field, which stays
        // set until releaseWebView nulls it.
        super.onDestroy();
        releaseWebView();


    }


    /**
     * 释放内存
     */
    private void releaseWebView() {
        // The field is nulled at the end, so a second call does nothing.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The WebView is detached from its parent first, so the view hierarchy no longer holds
            // it.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearHistory();
            webView.clearCache(true);
            // The clients were removed just before, so this blank load reaches neither the
            // WebViewClient nor MyWebChromeClient.
            webView.loadUrl("about:blank");
            // pauseTimers affects every WebView in the process, not just this one; it mirrors the
            // resumeTimers call made in initWebView.
            webView.pauseTimers();
            webView = null;
        }
    }

}
