/*
 * Shows one news item: its HTML body in a WebView inside the list header, related articles below
 * it, and a paged comment list with reply, like, share and collect actions. onCreate binds views,
 * initViews builds the adapter over commentList, and initHeader adds the WebView header.
 * loadDetail then fetches the NewsDetailData whose link the WebView opens. The first finished page
 * load fills the related list and requests comment page 1; later pages come through
 * onLoadMoreRequested. detail, page and replyToId are shared by the callbacks. onDestroy releases
 * the WebView and nulls it so a late detail response is ignored.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.ApiService;
import com.lw.laowuclub.adapter.NewsDetailAdapter;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.InformationData;
import com.lw.laowuclub.data.NewsDetailCommentData;
import com.lw.laowuclub.data.NewsDetailData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MD5Utils;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ShareUtils;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity - 资讯详情
 */
public class NewsDetailActivity extends BaseActivity implements View.OnKeyListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_img)
    ImageView allTitleRightImg;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.reply_tv)
    TextView replyTv;
    @Bind(R.id.collection_img)
    ImageView collectionImg;

    /**
     * One parser reused for every response in this screen.
     */
    private Gson gson;
    /**
     * Container in the header that addRecommend empties and refills from detail's related
     * articles.
     */
    private LinearLayout recommendLayout;
    /**
     * Header label showing the comment count; it stays hidden until the page has loaded.
     */
    private TextView commentTv;
    private LayoutInflater inflater;
    /**
     * Built in code with the application context rather than from the layout; null after
     * releaseWebView.
     */
    private WebView webView;
    // html是否已加载
    private boolean pageLoaded = false;

    /**
     * Taken from the "id" extra; it keys the detail, comment list, comment post and collect
     * requests.
     */
    private String newsId;
    /**
     * Null until the first successful loadDetail; the share and collect handlers check it before
     * use.
     */
    private NewsDetailData detail;
    private NewsDetailAdapter adapter;
    private LoadingDialog loadingDialog;
    private List<NewsDetailCommentData> commentList;
    /**
     * 2dp converted to pixels; every margin and padding below uses twice this value.
     */
    private int spacing;
    /**
     * Id of the comment being answered; null sends a top-level comment. A comment tap sets it and
     * a successful send clears it.
     */
    private String replyToId;
    /**
     * One-based comment page, raised before each load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Title-bar padding is set from the raw layout before binding.
        WindowManagerUtil.setViewPaddingTop(R.id.all_title_linear, this);
        ButterKnife.bind(this);
        initViews();
        // Must follow initViews because it adds its header to the adapter created there.
        // loadDetail comes last because its callback needs the WebView built here.
        initHeader();
        loadDetail();
    }

    private void initViews() {
        spacing = DensityUtil.dip2px(this, 2);
        inflater = LayoutInflater.from(this);
        allTitleNameTv.setText("资讯详情");
        setLeftVisible(this);
        allTitleRightImg.setVisibility(View.VISIBLE);
        allTitleRightImg.setImageResource(R.drawable.icon_share);
        newsId = getIntent().getStringExtra("id");
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        commentList = new ArrayList<>();
        // The adapter shares the commentList instance, so loadComments changes the list and then
        // only notifies.
        adapter = new NewsDetailAdapter(commentList);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new SpacesItemDecoration(1, 1, getResources().getColor(R.color.colorLine), 255));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsDetailCommentData detailCommentData = commentList.get(position);
                // Tapping a comment turns the next send into a reply to it, and the hint shows
                // whom it answers.
                replyToId = detailCommentData.getId();
                editText.setHint("回复" + detailCommentData.getUser().getNickname() + ":");
                // The keyboard is toggled only when hidden, so a tap while typing does not close
                // it.
                if (!WindowManagerUtil.isKeyboardShown(editText.getRootView())) {
                    WindowManagerUtil.toggleSoftInputFromWindow(NewsDetailActivity.this);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.header_img:
                        // Tapping the avatar opens the commenter's profile, passing their uid as
                        // "to_uid".
                        Intent intent = new Intent(NewsDetailActivity.this, DataActivity.class);
                        intent.putExtra("to_uid", commentList.get(position).getUid());
                        startActivity(intent);
                        break;
                    case R.id.zan_tv:
                        supportComment(commentList.get(position));
                        break;
                }
            }
        });
        // Enter in the input box sends the comment through onKey.
        editText.setOnKeyListener(this);
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.news_detail_header, null);
        RelativeLayout webLinear = (RelativeLayout) headerView.findViewById(R.id.web_relative);
        final ProgressBar progressBar = (ProgressBar) headerView.findViewById(R.id.progress_bar);
        // Added to the header in code so it can be detached and torn down by releaseWebView.
        webView = new WebView(getApplicationContext());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webLinear.addView(webView);
        // The progress bar was inflated before the WebView was added, so it is raised to draw on
        // top of it.
        progressBar.bringToFront();
        commentTv = (TextView) headerView.findViewById(R.id.comment_tv);
        final TextView tjTv = (TextView) headerView.findViewById(R.id.tj_tv);
        recommendLayout = (LinearLayout) headerView.findViewById(R.id.recommend_lin);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBlockNetworkImage(true);// 页面加载完成后再加载图片
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // WebView timers are shared by the whole process and releaseWebView pauses them, so a new
        // screen opened after another was destroyed must resume them.
        webView.resumeTimers();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Network images, blocked at setup, are allowed once the page has finished.
                webView.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
                // onPageFinished can fire more than once, for example after loadDetail reloads the
                // page following a comment. The flag makes the related list and the first comment
                // page run only on the first load.
                if (!pageLoaded) {
                    progressBar.setVisibility(View.GONE);
                    pageLoaded = true;
                    tjTv.setVisibility(View.VISIBLE);
                    commentTv.setVisibility(View.VISIBLE);
                    // detail is set before loadUrl is called, so it is non-null here.
                    addRecommend();
                    loadComments();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only a toast appears; the progress bar stays and no comments are requested.
                ToastUtil.makeToast(NewsDetailActivity.this, "加载失败，请稍候再试");
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
            }
        });
        // Making this the list header lets the article and the related articles scroll together
        // with the comments.
        adapter.addHeaderView(headerView);
    }

    private void supportComment(final NewsDetailCommentData comment) {
        loadingDialog.show();
        ApiService.getInstance(this).supportComment(comment.getId(), new ResultCallback() {
            @Override
            public void getResult(String json, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    // A liked comment is set back to not liked; otherwise it is marked liked and
                    // its count, kept as a string, goes up by one ("7" becomes "8"). A non-numeric
                    // count would throw NumberFormatException.
                    if (comment.getIs_support() == 1) {
                        comment.setIs_support(0);
                    } else {
                        comment.setIs_support(1);
                        int support = Integer.parseInt(comment.getSupport());
                        support++;
                        comment.setSupport(support + "");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ApiErrorHandler.handle(NewsDetailActivity.this, json);
                }
            }
        });
    }

    private void loadDetail() {
        ApiService.getInstance(this).getNewsDetail(newsId, new ResultCallback() {
            @Override
            public void getResult(String json, int code) {
                // A response arriving after onDestroy finds webView null and is ignored.
                if (code == 200 && webView != null) {
                    detail = GsonUtil.fromJSONData(gson, json, NewsDetailData.class);
                    // The second argument is the map of extra HTTP request headers sent with the
                    // page request.
                    webView.loadUrl(detail.getLink(), MD5Utils.getSignTimeUrl());
                    replyTv.setText(detail.getComments());
                    commentTv.setText("评论（" + detail.getComments() + "）");
                    // Only the collected icon is set here; an uncollected item keeps the layout's
                    // default image.
                    if (detail.getIs_collected() == 1) {
                        collectionImg.setImageResource(R.drawable.icon_news_collection_ok);
                    }
                }
            }
        });
    }

    private void addRecommend() {
        // Cleared first so a repeat call does not duplicate entries.
        recommendLayout.removeAllViews();
        for (final InformationData information : detail.getRelative()) {
            View convertView;
            // Style 1 uses the single-image card with only the first image; any other style gets
            // one image view per image in a row.
            if (information.getStyle() == 1) {
                convertView = inflater.inflate(R.layout.item_information_single, null);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.item_img);
                if (information.getImages().size() > 0) {
                    RequestManager requestManager = Glide.with(this);
                    requestManager.load(information.getImages().get(0)).d().into(imageView);
                }
            } else {
                convertView = inflater.inflate(R.layout.item_information_multiple, null);
                LinearLayout imgLinear = (LinearLayout) convertView.findViewById(R.id.img_add_lin);
                int size = information.getImages().size();
                imgLinear.removeAllViews();
                // Margins of 2 × spacing give a gap of 4 × spacing between neighbours. With three
                // images, the first gets a right margin, the last a left margin and the middle one
                // both. A lone image takes the i == 0 branch.
                for (int i = 0; i < size; i++) {
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams linImgParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Weight 1 on each image with full width splits the row equally.
                    linImgParams.weight = 1;
                    if (i == 0) {
                        linImgParams.setMargins(0, 0, spacing * 2, 0);
                    } else if (i == (size - 1)) {
                        linImgParams.setMargins(spacing * 2, 0, 0, 0);
                    } else {
                        linImgParams.setMargins(spacing * 2, 0, spacing * 2, 0);
                    }
                    imageView.setLayoutParams(linImgParams);

                    RequestManager requestManager = Glide.with(this);
                    requestManager.load(information.getImages().get(i)).d().into(imageView);
                    imgLinear.addView(imageView);
                }
            }
            ((TextView) convertView.findViewById(R.id.item_title)).setText(information.getTitle());
            ((TextView) convertView.findViewById(R.id.item_message)).setText(information.getView() + "人阅读");
            LinearLayout tagLinear = (LinearLayout) convertView.findViewById(R.id.add_tag_lin);
            // Each tag becomes a small red outlined label, laid out left to right.
            for (String tag : information.getTag()) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, spacing * 2, 0);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(10);
                textView.setPadding(spacing * 2, 0, spacing * 2, 0);
                textView.setBackgroundResource(R.drawable.red_line_corners_bg);
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                textView.setText(tag);
                tagLinear.addView(textView);
            }

            // Every card after the first gets a top margin of 2 × spacing; the first one sits
            // flush.
            if (recommendLayout.getChildCount() > 0) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, spacing * 2, 0, 0);
                convertView.setLayoutParams(linearParams);
            }
            // Tapping a related article opens another detail screen for it on top of this one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewsDetailActivity.this, NewsDetailActivity.class);
                    intent.putExtra("id", information.getId());
                    startActivity(intent);
                }
            });
            recommendLayout.addView(convertView);
        }
    }

    private void loadComments() {
        ApiService.getInstance(this).getComments(page, newsId, new ResultCallback() {
            @Override
            public void getResult(String json, int code) {
                if (!adapter.isLoading()) {
                    adapter.setEnableLoadMore(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {

                    List<NewsDetailCommentData> tmp = GsonUtil.fromJsonList(gson, json, NewsDetailCommentData.class);
                    // Page 1 replaces the list, for example after posting a comment; later pages
                    // append.
                    if (page == 1) {
                        commentList.clear();
                    }
                    // Ten or more results mean another page may exist. For example, 10 results
                    // keep load-more active, while 7 end paging and disable it.
                    if (tmp.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                    commentList.addAll(tmp);
                    adapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; loadComments lowers it again if the request fails.
        page++;
        loadComments();
    }

    /**
     * 输入评论
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key release of Enter sends, so one press sends once. Returning false lets the
        // input box still handle the key.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String values = editText.getText().toString();
            // Only an empty box is rejected; text made only of spaces is sent.
            if (TextUtils.isEmpty(values)) {

                ToastUtil.makeToast(this, "请输入评论内容");
            } else {

                sendComment(values);
            }
        }
        return false;
    }

    private void sendComment(String values) {
        loadingDialog.show();
        // Records the send event through MobclickAgentUtil before the request.
        MobclickAgentUtil.setMobclickAgent(NewsDetailActivity.this, "b_1004");
        ApiService.getInstance(this).sendComment(newsId, values, replyToId, new ResultCallback() {
            @Override
            public void getResult(String json, int code) {
                loadingDialog.dismiss();
                if (code == 200) {

                    ToastUtil.makeToast(NewsDetailActivity.this, "发表评论成功");
                    // After a post, comments reload from page 1 and the input and reply target
                    // reset. The detail reloads to refresh the comment count, while pageLoaded
                    // keeps the header from being rebuilt.
                    page = 1;
                    loadComments();
                    editText.setText("");
                    replyToId = null;
                    editText.setHint("发表评论..");
                    loadDetail();
                } else {
                    ApiErrorHandler.handle(NewsDetailActivity.this, json);
                }
            }
        });
    }

    /**
     * 收藏与取消
     */
    private void toggleCollect() {
        loadingDialog.show();
        ApiService.getInstance(this).collectNews(newsId, new ResultCallback() {
            @Override
            public void getResult(String json, int code) {
                loadingDialog.dismiss();
                if (code == 200) {

                    // Flips the collected state held in detail and updates the icon. It also sets
                    // a RESULT_OK result whose "collected" extra is "0" or "1" for the screen that
                    // opened this one.
                    if (detail.getIs_collected() == 1) {
                        // 取消收藏
                        ToastUtil.makeToast(NewsDetailActivity.this, "取消收藏成功");
                        collectionImg.setImageResource(R.drawable.icon_news_collection);
                        detail.setIs_collected(0);
                        Intent i = new Intent();
                        i.putExtra("collected", "0");
                        NewsDetailActivity.this.setResult(RESULT_OK, i);

                    } else {
                        // 收藏
                        ToastUtil.makeToast(NewsDetailActivity.this, "收藏成功");
                        collectionImg.setImageResource(R.drawable.icon_news_collection_ok);
                        detail.setIs_collected(1);
                        Intent i = new Intent();
                        i.putExtra("collected", "1");
                        NewsDetailActivity.this.setResult(RESULT_OK, i);
                    }
                } else {
                    ApiErrorHandler.handle(NewsDetailActivity.this, json);
                }

            }
        });
    }

    @OnClick(R.id.all_title_right_img)
    public void rightClick() {
        MobclickAgentUtil.setMobclickAgent(NewsDetailActivity.this, "b_1005");
        // detail is null until loadDetail succeeds, so sharing does nothing before then.
        if (detail != null) {
            if (detail.getShare() != null) {
                ShareUtils.getInstance().openShare(this, detail.getShare());
            }
        }
    }

    @OnClick(R.id.share_img)
    public void shareClick() {
        MobclickAgentUtil.setMobclickAgent(NewsDetailActivity.this, "b_1005");
        if (detail != null) {
            if (detail.getShare() != null) {
                ShareUtils.getInstance().openShare(this, detail.getShare());
            }
        }
    }

    @OnClick(R.id.collection_img)
    public void collectionClick() {
        MobclickAgentUtil.setMobclickAgent(NewsDetailActivity.this, "b_1006");
        // toggleCollect reads detail, so collecting is ignored until the detail has loaded.
        if (detail != null) {
            toggleCollect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    private void releaseWebView() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // Detached from the header first so it leaves the view tree before being torn down.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearHistory();
            webView.clearCache(true);
            // A blank page replaces the article so no page content keeps running.
            webView.loadUrl("about:blank");
            // Pauses timers for every WebView in the process, which is why initHeader resumes
            // them.
            webView.pauseTimers();
            // Nulling it makes a later loadDetail response skip its work.
            webView = null;
        }
    }
}
