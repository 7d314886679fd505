/*
 * Shows the detail page of one item. On creation it builds a WebView inside the bound container,
 * requests the item's data using the id from the launching Intent, and then fills the page from
 * the response. The fetched DetailData is state shared by every click handler, and each handler
 * checks it for null first, so taps made before the request returns do nothing. The handlers let
 * the user share, dial the listed phone, open a chat with the poster, toggle a favorite or place a
 * booking. A favorite change is passed back to the opener through setResult, and the WebView is
 * torn down in onDestroy.
 */
package com.lw.laowuclub.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.DetailData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.ConfirmDialogBuilder;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PlaceOrderDialog;
import com.lw.laowuclub.im.DBManager;
import com.lw.laowuclub.im.activity.ChatActivity;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MD5Utils;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ShareUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WebJavaScriptUtil;
import com.umeng.socialize.UMShareAPI;

public class DetailActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_img)
    ImageView allTitleRightImg;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.message_tv)
    TextView messageTv;
    @Bind(R.id.collection_tv)
    TextView collectionTv;
    @Bind(R.id.gr_tv)
    TextView grTv;
    @Bind(R.id.web_relative)
    RelativeLayout webRelative;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Created in initView rather than in the layout, and set to null by releaseWebView; loadData
     * checks it for null before loading a page into it.
     */
    private WebView webView;
    /**
     * Read from the launching Intent's "id" extra and used both for the detail request and for the
     * favorite toggle.
     */
    private String itemId;
    /**
     * Stays null until loadData gets a 200 response, and every click handler does nothing while it
     * is null.
     */
    private DetailData detailData;
    /**
     * A single dialog shared by the detail load, the favorite toggle and PlaceOrderDialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inherited isFlags field is assigned before super.onCreate, so it is already set when
        // BaseActivity's onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Binding must follow setContentView so the ids exist. initView uses those fields, and
        // loadData needs the loadingDialog and itemId that initView sets up.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        allTitleNameTv.setText("详情");
        allTitleRightImg.setImageResource(R.drawable.icon_news_share);
        itemId = getIntent().getStringExtra("id");
        loadingDialog = new LoadingDialog(this);

        // The WebView is built in code with the application context and added to webRelative by
        // hand, which lets releaseWebView detach it on destroy.
        webView = new WebView(getApplicationContext());
        webRelative.addView(webView);
        // The WebView is added after the progress bar, so bringToFront keeps the bar drawn on top
        // of it.
        progressBar.bringToFront();
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        // Network images stay blocked while the page loads and are unblocked in onPageFinished, so
        // text can render before images.
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // WebView.pauseTimers in releaseWebView pauses timers for every WebView in the process.
        // Resuming them here keeps a newly opened detail page from starting with stalled
        // JavaScript timers.
        webView.resumeTimers();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns image loading back on once the page has finished, and images blocked
                // earlier are then fetched.
                webView.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                Log.e("===========", "加载完成");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This WebResourceRequest overload is called for failed resources as well as the
                // main page, so any failed load shows the toast.
                ToastUtil.makeToast(DetailActivity.this, "加载失败，请重新打开");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
                progressBar.setProgress(newProgress);
            }
        });
        // Exposes a WebJavaScriptUtil instance to page scripts as the global object "Android".
        webView.addJavascriptInterface(new WebJavaScriptUtil(this), "Android");
    }

    /**
     * Fades grTv's background from colorE7 to colorRed over 800 ms, starting after a 200 ms delay.
     * ArgbEvaluator blends each channel separately, so at 400 ms into the run every channel is
     * halfway between the two colors.
     */
    private void startColorAnimation() {
        Integer colorFrom = getResources().getColor(R.color.colorE7);
        Integer colorTo = getResources().getColor(R.color.colorRed);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                grTv.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.setDuration(800);
        colorAnimation.setStartDelay(200);
        colorAnimation.start();
    }

    @OnClick(R.id.all_title_left_img)
    public void leftClick() {
        // Logs an analytics event and closes the page, and any result set earlier by
        // toggleCollection goes back to the opener.
        MobclickAgentUtil.setMobclickAgent(DetailActivity.this, "a_1013");
        finish();
    }

    @OnClick(R.id.all_title_right_img)
    public void shareClick() {
        MobclickAgentUtil.setMobclickAgent(DetailActivity.this, "a_1014");
        // Sharing needs both loaded data and a share payload; without them the tap only logs the
        // event.
        if (detailData != null && detailData.getShare() != null)
            if (detailData.getCategory().equals("need")) {
                ShareUtils.getInstance().openShare(DetailActivity.this, detailData.getShare());
            } else {
                ShareUtils.getInstance().openShare(DetailActivity.this, detailData.getShare());
            }
    }

    @OnClick(R.id.phone_tv)
    public void phoneClick() {
        // Unverified users get a dialog that leads to AuthenticationGrActivity instead of reaching
        // the dialer.
        if (detailData != null)
            if (!MyData.isAuthentication) {
                new ConfirmDialogBuilder(DetailActivity.this).setTitle("实名认证").setMessage("您还无法使用此功能，请先进行实名认证")
                        .setNegativeButton("取消").setPositiveButton("去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(DetailActivity.this, AuthenticationGrActivity.class));
                    }
                }).show();
            } else {
                // ACTION_DIAL only fills in the number in the dialer and does not place the call
                // itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + detailData.getPhone());
                intent.setData(data);
                startActivity(intent);
            }
    }

    @OnClick(R.id.message_tv)
    public void messageClick() {
        MobclickAgentUtil.setMobclickAgent(DetailActivity.this, "a_1016");
        // Chat is refused only when a chat user is logged in and is the poster. With no chat user
        // logged in, the chat screen still opens, and it also receives the booking data and the
        // item id.
        if (detailData != null)
            if (!TextUtils.isEmpty(EMClient.getInstance().getCurrentUser())
                    && detailData.getUser().getUmeng_id().equals(EMClient.getInstance().getCurrentUser())) {
                Toast.makeText(DetailActivity.this, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(DetailActivity.this, ChatActivity.class);
                intent.putExtra("userId", detailData.getUser().getUmeng_id());
                intent.putExtra("order_data", detailData.getBook());
                intent.putExtra("order_id", detailData.getId());
                startActivity(intent);
            }
    }

    @OnClick(R.id.collection_tv)
    public void scClick() {
        MobclickAgentUtil.setMobclickAgent(DetailActivity.this, "a_1015");
        if (detailData != null)
            toggleCollection();
    }

    @OnClick(R.id.gr_tv)
    public void grClick() {
        if (detailData != null) {
            // A can_book value of "1" opens the order dialog, which reuses the shared
            // loadingDialog. Any other value shows a notice whose confirm button opens WebActivity
            // on an introduction page.
            if (detailData.getCan_book().equals("1")) {
                new PlaceOrderDialog(DetailActivity.this, itemId, detailData, loadingDialog).show();
            } else {
                new ConfirmDialogBuilder(DetailActivity.this).setTitle(getString(R.string.string_notice_title1)).setMessage(getString(R.string.string_notice_content1))
                        .setNegativeButton(getString(R.string.string_notice_no))
                        .setPositiveButton(getString(R.string.string_notice_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(DetailActivity.this, WebActivity.class)
                                        .putExtra("url", "http://www.club.example/weibo/statics/bookintro"));
                            }
                        }).show();
            }
        }
    }

    /**
     * Sends the opposite of the current flag: "1" becomes "0", and any other value becomes "1".
     * The local flag, icon and result are updated only after a 200 response, so a failed request
     * leaves them unchanged.
     */
    private void toggleCollection() {
        loadingDialog.show();
        String collected;
        if (detailData.getCollected().equals("1"))
            collected = "0";
        else
            collected = "1";
        ApiClient.getInstance(DetailActivity.this).collect(itemId, collected, new
                ResultCallback() {
                    @Override
                    public void getResult(String result, int statusCode) {
                        loadingDialog.dismiss();
                        if (statusCode == 200) {
                            // The flag still holds its value from before the request, because only
                            // this callback changes it, so it tells which way the toggle went.
                            if (detailData.getCollected().equals("1")) {
                                ToastUtil.makeToast(DetailActivity.this, "取消收藏成功");
                                detailData.setCollected("0");
                                DensityUtil.setTextDrawable(DetailActivity.this, collectionTv, R.drawable.icon_collection_no, "收藏", 1);
                                Intent i = new Intent();
                                i.putExtra("collected", "0");
                                // -1 is Activity.RESULT_OK, and the "collected" extra carries the
                                // new state to the opener. A later toggle replaces this result.
                                setResult(-1, i);
                            } else {
                                ToastUtil.makeToast(DetailActivity.this, "收藏成功");
                                detailData.setCollected("1");
                                DensityUtil.setTextDrawable(DetailActivity.this, collectionTv, R.drawable.icon_collection_ok, "收藏", 1);
                                Intent i = new Intent();
                                i.putExtra("collected", "1");
                                setResult(-1, i);
                            }
                        } else {
                            ApiErrorHandler.handle(DetailActivity.this, result);
                        }
                    }
                });
    }

    /**
     * Fetches the item by itemId. On a 200 response it parses the body into detailData and updates
     * the UI from it; on any other status the error handler runs and detailData keeps its earlier
     * value.
     */
    public void loadData() {
        loadingDialog.show();
        ApiClient.getInstance(DetailActivity.this).getDetail(itemId, new
                ResultCallback() {
                    @Override
                    public void getResult(String result, int statusCode) {
                        loadingDialog.dismiss();
                        if (statusCode == 200) {
                            detailData = GsonUtil.fromJSONData(new Gson(), result, DetailData.class);

                            // Stores the poster's chat id, nickname and avatar in the local
                            // contact store before any chat can be opened from this page.
                            DBManager dbManager = DBManager.getInstance();
                            dbManager.replaceContactData(detailData.getUser().getUmeng_id(),
                                    detailData.getUser().getNickname(), detailData.getUser().getAvatar());

                            // The phone button, the booking color and grTv are only ever made
                            // visible here, never hidden.
                            if (!TextUtils.isEmpty(detailData.getPhone()))
                                phoneTv.setVisibility(View.VISIBLE);
                            if (detailData.getCollected().equals("1"))
                                DensityUtil.setTextDrawable(DetailActivity.this, collectionTv, R.drawable.icon_collection_ok, "收藏", 1);
                            if (detailData.getCan_book().equals("1")) {
                                startColorAnimation();
                                grTv.setTextColor(getResources().getColor(R.color.colorWhite));
                            }
                            if (webView != null)
                                webView.loadUrl(detailData.getUrl(), MD5Utils.getSignTimeUrl());
                            // The booking button appears only for "need" items posted by someone
                            // other than the current user (MyData.uid).
                            if (!detailData.getUser().getUid().equals(MyData.uid))
                                if (detailData.getCategory().equals("need"))
                                    grTv.setVisibility(View.VISIBLE);
                        } else {
                            ApiErrorHandler.handle(DetailActivity.this, result);
                        }
                        // The message and favorite buttons are shown whether or not the request
                        // succeeded, and their handlers still do nothing while detailData is null.
                        messageTv.setVisibility(View.VISIBLE);
                        collectionTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so that the share flow started in shareClick can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    /**
     * Detaches the WebView from its parent, stops loading and drops both clients so that no more
     * callbacks touch this activity's views. It then clears history and cache and blanks the page.
     * pauseTimers affects every WebView, which is why initView resumes them. Nulling the field
     * makes loadData skip loading a page into it.
     */
    private void releaseWebView() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            //清除本次使用历史记录
            webView.clearHistory();
            //清除缓存
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.pauseTimers();
            webView = null;
        }
    }
}
