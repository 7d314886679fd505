/*
 * Shows one post with its comment thread: a header with the post body, a paged comment list below
 * it, and an input box for comments or replies. The post is requested first, and its handler fills
 * the header through the ViewHolder and always requests the first comment page. Comment pages pass
 * through handleCommentResult, which uses the page counter. Three shared fields tie the steps
 * together: entity stays null until the post arrives and every click handler checks it, page
 * decides replace versus append, and comment_id chooses between a top-level comment and a reply.
 * Like, collect and delete actions are reported back to the caller through setResult.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.ClickableSpanListener;
import com.lw.laowuclub.interfaces.TextWatcherListener;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.entity.CommentEntity;
import com.lw.laowuclub.net.entity.DynamicEntity;
import com.lw.laowuclub.net.entity.DynamicImageEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.home.ForwardActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.adapter.DynamicDetailsAdapter;
import com.lw.laowuclub.ui.adapter.DynamicGridAdapter;
import com.lw.laowuclub.ui.dialog.DynamicMoreDialog;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.TextWatcherAdapter;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.MyGridView;
import com.lw.laowuclub.ui.view.SquareImageView;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.CircleCropTransform;
import com.lw.laowuclub.utils.ToastUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

//动态详情
public class DynamicDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.send_tv)
    TextView sendTv;

    /**
     * id is the post id from the launching intent and goes into every request and into the result;
     * comment_id is the comment being replied to, or null for a comment on the post itself.
     */
    private String id, comment_id;
    /**
     * Reused buffer of full-size image URLs for the photo viewer; it is cleared and refilled on
     * each tap so it matches the tapped post's images.
     */
    private ArrayList<String> picList;
    /**
     * Bounds for the single-image case: 70% of the screen width and 180dp converted to pixels,
     * both set in initVariables before any sizing reads them.
     */
    private int maxWidth, maxHeight;
    private RxPermissions rxPermissions;
    private ViewHolder viewHolder;
    private ConnectionApi connectionApi;
    /**
     * Null until the details request succeeds; every handler that reads it checks for null first,
     * so taps made before loading finishes do nothing.
     */
    private DynamicEntity entity;
    private DynamicDetailsAdapter adapter;
    /**
     * Created on the first tap and reused afterwards.
     */
    private DynamicMoreDialog dynamicMoreDialog;

    @OnClick(R.id.send_tv)
    public void sendClick() {
        // Nothing is sent before the post has loaded. An empty box only shows a toast, while any
        // non-empty text, even spaces only, is posted with the current comment_id.
        if (entity != null) {
            String comment = editText.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.show("评论内容不能为空");
            } else {
                postSendComment(comment);
            }
        }
    }

    @OnClick(R.id.title_layout_tv_right)
    public void rightClick() {
        if (entity != null) {
            if (dynamicMoreDialog == null) {
                dynamicMoreDialog = new DynamicMoreDialog(this);
            }
            // The dialog is given moreHandler, and the actions it reports there become the
            // activity result.
            dynamicMoreDialog.setData(entity).setHandler(moreHandler, 0).show();
        }
    }

    /**
     * Turns the action tag in msg.obj into the result intent: the tag and post id every time, plus
     * the collect flag for "collected" and the like flag and count for "support". msg.obj must be
     * non-null because toString is called on it. Each message replaces the pending result, so the
     * last action before leaving is the one the caller sees.
     */
    private Handler moreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String type = msg.obj.toString();
            Intent intent = new Intent();
            intent.putExtra("tag", type);
            if (type.equals("collected")) {
                intent.putExtra("is_collected", entity.getIs_collected());
            } else if (type.equals("support")) {
                intent.putExtra("is_support", entity.getIs_supported());
                intent.putExtra("support_count", entity.getSupport_count());
            }
            intent.putExtra("id", id);
            setResult(RESULT_OK, intent);
            // Only a delete closes the screen, carrying the result set just above.
            if (type.equals("delete")) {
                finish();
            }
        }
    };

    @Override
    protected void initVariables() {
        id = getIntent().getStringExtra("id");
        connectionApi = new ConnectionApi(this);
        rxPermissions = new RxPermissions(this);
        adapter = new DynamicDetailsAdapter();
        // For example, on a 1080px-wide screen maxWidth is 1080 * 0.7 = 756px; maxHeight depends
        // on the device density.
        maxWidth = (int) (StatusBarUtils.getScreenWidth() * 0.7f);
        maxHeight = DensityUtil.dp2px(180f);
        picList = new ArrayList<>();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(this, "dynamic004");
        setLeftBackClick(titleLayoutLeftImg);
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        titleLayoutTv.setText("动态详情");
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        ViewHelper.setCompoundDrawable(titleLayoutTvRight, R.mipmap.nav_more_blue, 2);

        // Inflated without a parent and added as the adapter's header so the post body scrolls
        // with the comments; the ViewHolder constructor binds its views right away.
        View view = getLayoutInflater().inflate(R.layout.include_dynamic_details_head, null);
        viewHolder = new ViewHolder(view);
        // INVISIBLE rather than GONE keeps the icon's space, so the header layout stays the same
        // width.
        viewHolder.headMoreImg.setVisibility(View.INVISIBLE);
        adapter.addHeaderView(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));
        recyclerView.setAdapter(adapter);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list reaches its end and calls onLoadMoreRequested, which
        // fetches the current page.
        adapter.setOnLoadMoreListener(this, recyclerView);

        // The send button's colour only reflects whether the box is empty; sendClick makes its own
        // emptiness check.
        editText.addTextChangedListener(new TextWatcherAdapter(new TextWatcherListener() {
            @Override
            public void afterTextChanged(String s) {
                if (TextUtils.isEmpty(s)) {
                    sendTv.setTextColor(getResources().getColor(R.color.colorGreyMedium));
                } else {
                    sendTv.setTextColor(getResources().getColor(R.color.colorRed));
                }
            }
        }));

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the parameter called adapter
                // shadows it.
                CommentEntity commentEntity = (CommentEntity) DynamicDetailsActivity.this.adapter.getItem(position);
                comment_id = commentEntity.getId();
                StatusBarUtils.showKeyboard(editText);
                editText.setHint("回复" + commentEntity.getUser().getRealname() + "：");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Avatar and name both open the commenter's profile; the like button passes its
                // own TextView so commentSupportApi can update it in place.
                switch (view.getId()) {
                    case R.id.item_avatar_img://头像
                        startActivity(new Intent(DynamicDetailsActivity.this, ConnectionDataActivity.class).putExtra("userid", ((CommentEntity) DynamicDetailsActivity.this.adapter.getItem(position)).getUid()));
                        break;
                    case R.id.item_name_tv://昵称
                        startActivity(new Intent(DynamicDetailsActivity.this, ConnectionDataActivity.class).putExtra("userid", ((CommentEntity) DynamicDetailsActivity.this.adapter.getItem(position)).getUid()));
                        break;
                    case R.id.item_support_tv:
                        commentSupportApi((CommentEntity) DynamicDetailsActivity.this.adapter.getItem(position),(TextView)view);
                        break;
                }
            }
        });

        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard closed with an empty input: reset to commenting on the post itself
                if (!StatusBarUtils.isKeyboardShown(editText.getRootView())) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        editText.setHint("写评论...");
                        comment_id = null;
                    }
                }
            }
        });

        // This loading indicator is dismissed by handleCommentResult, or by handleDetailsResult
        // when the post fails to load.
        connectionApi.showLoading();
    }

    @Override
    protected void loadData() {
        getDynamicDetailsApi();
    }

    private void getDynamicDetailsApi() {
        connectionApi.getDynamicDetailsApi(id, new RxView() {
            @Override
            public void onResponse(boolean is, Object object, String msg) {
                handleDetailsResult(is, (DynamicEntity)object, msg);
            }
        });
    }

    /**
     * Next comment page to request, starting at 1. It advances only after a successful page and is
     * reset to 1 after posting a comment so the list reloads from the top.
     */
    private int page = 1;

    @Override
    public void onLoadMoreRequested() {
        getCommentApi();
    }

    private void getCommentApi() {
        connectionApi.getCommentApi(page, id, new RxView() {
            @Override
            public void onResponse(boolean is, Object object, String msg) {
                handleCommentResult(is, (ArrayList<CommentEntity>)object, msg);
            }
        });
    }

    /**
     * Page 1 replaces the list, so a reload after posting shows the new comment; later pages
     * append. A null or empty page ends paging, and anything else re-enables load-more. Example:
     * page 1 returns 10 items and page becomes 2; page 2 returns none, loadMoreEnd stops further
     * requests and page becomes 3. On failure page is unchanged, so a retry asks for the same
     * page. The loading and refresh indicators are closed on both paths.
     */
    private void handleCommentResult(boolean is, ArrayList<CommentEntity> entities, String msg) {
        if (is) {
            if (page == 1) {
                adapter.setNewData(entities);
            } else {
                if (entities != null) {
                    adapter.addData(entities);
                }
            }
            if (entities == null || entities.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            page++;
        } else {
            adapter.loadMoreFail();
        }
        connectionApi.dismissLoading();
        // The refresh header is closed after a 300 ms delay.
        refreshLayout.finishRefresh(300);
    }

    private void handleDetailsResult(boolean is, DynamicEntity dynamicEntity, String msg) {
        // The first comment page is requested before the result is checked, so it is requested
        // even when the failure branch then finishes the screen.
        getCommentApi();
        if (is) {
            entity = dynamicEntity;
            if (entity != null) {
                ImageLoader.with(this).load(dynamicEntity.getUser().getAvatar128()).placeholder(R.mipmap.icon_default_user).centerCrop().transform(new CircleCropTransform()).into(viewHolder.headImg);
                viewHolder.headNameTv.setText(dynamicEntity.getUser().getRealname());
                initBadgesItemView(viewHolder.badgesLin,dynamicEntity.getUser().getBadges());
                // 1 means already following, and any other value shows the follow button;
                // postFollowApi switches between the same two looks.
                if(entity.getUser().getIs_following()==1){
                    viewHolder.gzTv.setText("已关注");
                    viewHolder.gzTv.setTextColor(getResources().getColor(R.color.color4D));
                    viewHolder.gzTv.setBackgroundResource(R.drawable.corners2_e5bg);
                }else {
                    viewHolder.gzTv.setText("＋关注");
                    viewHolder.gzTv.setTextColor(getResources().getColor(R.color.colorRed));
                    viewHolder.gzTv.setBackgroundResource(R.drawable.corners2_red_line);
                }
                if(TextUtils.isEmpty(entity.getGroup())){
                    viewHolder.circleTv.setVisibility(View.GONE);
                }else {
                    viewHolder.circleTv.setVisibility(View.VISIBLE);
                    viewHolder.circleTv.setText("来自："+entity.getGroup());
                }
                // Company name and role are joined with no separator.
                viewHolder.itemHeadDes.setText(dynamicEntity.getUser().getCompany_name() + dynamicEntity.getUser().getRole());
                if (TextUtils.isEmpty(dynamicEntity.getContent())) {
                    viewHolder.headContentTv.setVisibility(View.GONE);
                } else {
                    // Removing the line cap shows the full text here; phone numbers in it become
                    // links that call dialPhone.
                    viewHolder.headContentTv.setMaxLines(Integer.MAX_VALUE);
                    TextSpanUtils.setPhoneLinks(viewHolder.headContentTv, dynamicEntity.getContent(), new ClickableSpanListener() {
                        @Override
                        public void onClick(View view, String content) {
                            dialPhone(content);
                        }
                    });
                }
                if (dynamicEntity.getIs_supported() == 1) {
                    ViewHelper.setCompoundDrawable(viewHolder.itemButtonsSupportTv, R.mipmap.common_btn_like_n_copy, 0);
                } else {
                    ViewHelper.setCompoundDrawable(viewHolder.itemButtonsSupportTv, R.mipmap.common_btn_like_n, 0);
                }
                // comment_count must be a numeric string, because Integer.parseInt throws on
                // anything else; the count checks below compare against the literal "0".
                if (Integer.parseInt(dynamicEntity.getComment_count()) > 0) {
                    viewHolder.commentTv.setText("最新评论");
                } else {
                    viewHolder.commentTv.setText("暂无评论");
                }
                // A count of "0" leaves the button text empty so only the icon shows; the repost
                // and comment buttons below follow the same rule.
                if (dynamicEntity.getSupport_count().equals("0")) {
                    viewHolder.itemButtonsSupportTv.setText("");
                } else {
                    viewHolder.itemButtonsSupportTv.setText(dynamicEntity.getSupport_count());
                }
                if (dynamicEntity.getRepost_count().equals("0")) {
                    viewHolder.itemButtonsRepostTv.setText("");
                } else {
                    viewHolder.itemButtonsRepostTv.setText(dynamicEntity.getRepost_count());
                }
                if (dynamicEntity.getComment_count().equals("0")) {
                    viewHolder.itemButtonsCommentTv.setText("");
                } else {
                    viewHolder.itemButtonsCommentTv.setText(dynamicEntity.getComment_count());
                }
                viewHolder.timeTv.setText(dynamicEntity.getFriendly_date());
                // Media by item type: 32 shows the image grid, 48 and 64 the repost card, 513 one
                // sized image, 517 the multi-image rows; other types change no media view.
                switch (dynamicEntity.getItemType()) {
                    case 32:
                        viewHolder.gridView.setVisibility(View.VISIBLE);
                        viewHolder.gridView.setAdapter(new DynamicGridAdapter(this, dynamicEntity.getWeibo_data().getImage()));
                        break;
                    case 48:
                        itemRepostType(48);
                        break;
                    case 64:
                        itemRepostType(64);
                        break;
                    case 513:
                        viewHolder.itemImgOne.setVisibility(View.VISIBLE);
                        // size is split on "x" into width and height, as in "1080x1920", and both
                        // parts must parse as integers.
                        String[] planeImg = dynamicEntity.getWeibo_data().getImage().get(0).getSize().split("x");
                        float width = Integer.parseInt(planeImg[0]);
                        float height = Integer.parseInt(planeImg[1]);
                        float rate = width / height;
                        ViewGroup.LayoutParams layoutParams = viewHolder.itemImgOne.getLayoutParams();
                        // Tall image: the height is capped at maxHeight and the width follows the
                        // ratio, itself capped at maxWidth. An image whose width exceeds its
                        // height minus 20 gets 90% of maxHeight. Example with maxWidth 756 and
                        // maxHeight 540: 1080x1920 gives rate 0.5625, width 303, and height 540
                        // since 1080 < 1900; 2000x1000 gives width 756 and height 486.
                        if (height > maxHeight) {
                            int myWidth = (int) (rate * maxHeight);
                            layoutParams.width = myWidth > maxWidth ? maxWidth : myWidth;
                            if (width > height - 20) {
                                layoutParams.height = (int) (maxHeight * 0.9);
                            } else {
                                layoutParams.height = maxHeight;
                            }
                        } else {
                            // Short image: an image wider than maxWidth is scaled to maxWidth
                            // keeping its ratio, with height capped at maxHeight, and a smaller
                            // one keeps its pixel size. Example: 1000x500 gives rate 2, 756x378;
                            // 400x300 stays 400x300.
                            if (width > maxWidth) {
                                int myHeight = (int) (maxWidth / rate);
                                layoutParams.width = maxWidth;
                                layoutParams.height = myHeight > maxHeight ? maxHeight : myHeight;
                            } else {
                                layoutParams.width = (int) width;
                                layoutParams.height = (int) height;
                            }
                        }

                        // Only the small version is loaded here; a tap opens the big version in
                        // the photo viewer with a transition from this view.
                        ImageLoader.with(this).load(dynamicEntity.getWeibo_data().getImage().get(0).getSmall()).centerCrop().into(viewHolder.itemImgOne);
                        viewHolder.itemImgOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(DynamicDetailsActivity.this, PhotoActivity.class);
                                intent.putExtra("picture", dynamicEntity.getWeibo_data().getImage().get(0).getBig());
                                intent.putExtra("is_long_click", true);
                                StatusBarUtils.startActivityWithTransition(DynamicDetailsActivity.this, v, intent);
                            }
                        });
                        break;
                    case 517:
                        viewHolder.itemImagesLin.setVisibility(View.VISIBLE);
                        // Walks the nested rows, binding each square image view to the image at
                        // its slot.
                        retrievalSquareImageView(viewHolder.itemImagesLin, dynamicEntity.getWeibo_data().getImage());
                        break;
                }
            }
        } else {
            connectionApi.dismissLoading();
            finish();
        }
    }

    /**
     * Rebuilds the badge row: old views are removed, then one image per URL is added, with the
     * height and left margin taken from the dp_15 and dp_5 dimensions and a natural width. A null
     * list leaves the row untouched; an empty list just clears it.
     */
    private void initBadgesItemView(LinearLayout linearLayout, ArrayList<String> urls) {
        if(urls!=null){
            linearLayout.removeAllViews();
            final int itemCount = urls.size() ;
            final int marginLef = getResources().getDimensionPixelOffset(R.dimen.dp_5);
            final int childHeight = getResources().getDimensionPixelOffset(R.dimen.dp_15);
            for (int i = 0; i < itemCount; i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, childHeight);
                layoutParams.leftMargin = marginLef;
                linearLayout.addView(imageView,layoutParams);
                ImageLoader.with(this).load(urls.get(i)).into(imageView);
            }
        }
    }

    /**
     * Toggles the like on the server, then flips the local state from the value held before the
     * call: not liked becomes liked with count plus one, liked becomes unliked with count minus
     * one. Example: "4" and not liked becomes "5" and liked. The new state is then sent to
     * moreHandler so the result intent carries it.
     */
    private void supportApi() {
        connectionApi.supportApi(entity.getId(), new RxView() {
            @Override
            public void onResponse(boolean is, Object object, String msg) {
                if (is) {
                    int supportCount = Integer.parseInt(entity.getSupport_count());
                    if (entity.getIs_supported() == 0) {
                        ViewHelper.setCompoundDrawable(viewHolder.itemButtonsSupportTv, R.mipmap.common_btn_like_n_copy, 0);
                        entity.setSupport_count((supportCount + 1) + "");
                        entity.setIs_supported(1);
                    } else {
                        ViewHelper.setCompoundDrawable(viewHolder.itemButtonsSupportTv, R.mipmap.common_btn_like_n, 0);
                        entity.setSupport_count((supportCount - 1) + "");
                        entity.setIs_supported(0);
                    }
                    // The message is queued, so moreHandler runs after this callback and reads
                    // entity with the fields already updated.
                    Message message = new Message();
                    message.obj = "support";
                    message.arg1 = entity.getIs_supported();
                    moreHandler.sendMessage(message);
                    if (entity.getSupport_count().equals("0")) {
                        viewHolder.itemButtonsSupportTv.setText("");
                    } else {
                        viewHolder.itemButtonsSupportTv.setText(entity.getSupport_count());
                    }
                }
            }
        });
    }

    /**
     * The same toggle for a single comment, where is_supported is a string flag compared with "0".
     * The tapped TextView is updated directly and always shows the stored count, without the
     * empty-on-zero rule used for the post.
     */
    private void commentSupportApi(final CommentEntity commentEntity,TextView textView) {
        connectionApi.postCommentSupportApi(commentEntity.getId(), new RxView() {
            @Override
            public void onResponse(boolean is, Object object, String msg) {
                if (is) {
                    if(commentEntity.getIs_supported().equals("0")){
                        ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_like_n_copy, 0);
                        commentEntity.setSupport_count(commentEntity.getSupport_count()+1);
                        commentEntity.setIs_supported("1");
                    }else {
                        ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_like_n, 0);
                        commentEntity.setSupport_count(commentEntity.getSupport_count()-1);
                        commentEntity.setIs_supported("0");
                    }
                    textView.setText("" + commentEntity.getSupport_count());
                }
            }
        });
    }

    /**
     * Toggles following of the post's author; on success the user's flag and the button's look
     * flip together, matching the two looks set in handleDetailsResult.
     */
    private void postFollowApi(final DynamicEntity entity,final TextView textView) {
        connectionApi.postFollowApi(entity.getUid(), new RxView() {
            @Override
            public void onResponse(boolean is, Object object, String msg) {
                if (is) {
                    if(entity.getUser().getIs_following()==1){
                        entity.getUser().setIs_following(0);
                        textView.setText("＋关注");
                        textView.setTextColor(getResources().getColor(R.color.colorRed));
                        textView.setBackgroundResource(R.drawable.corners2_red_line);
                    }else {
                        entity.getUser().setIs_following(1);
                        textView.setText("已关注");
                        textView.setTextColor(getResources().getColor(R.color.color4D));
                        textView.setBackgroundResource(R.drawable.corners2_e5bg);
                    }
                }
            }
        });
    }

    /**
     * Sends a comment, or a reply when comment_id is set. On success the box is cleared and
     * comments reload from page 1, and handleCommentResult then dismisses the loading shown here;
     * on failure it is dismissed at once. comment_id is left as is, and the layout listener resets
     * it once the keyboard is hidden with the box empty.
     */
    private void postSendComment(String content) {
        connectionApi.showLoading();
        connectionApi.postSendComment(id, content, comment_id, new RxView() {
            @Override
            public void onResponse(boolean is, Object object, String msg) {
                if (is) {
                    editText.setText("");
                    page = 1;
                    getCommentApi();
                    // At least one comment exists now, so the header label leaves its no-comments
                    // text.
                    viewHolder.commentTv.setText("最新评论");
                } else {
                    connectionApi.dismissLoading();
                }
            }
        });
    }

    /**
     * If CALL_PHONE is granted, a confirm dialog places the call directly; if not, the dialer
     * opens with the number filled in, which needs no permission. The number is appended to "tel:"
     * exactly as given.
     */
    public void dialPhone(final String call) {
        rxPermissions.request(android.Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    PromptDialog promptDialog = new PromptDialog(DynamicDetailsActivity.this);
                    promptDialog.setTitle("电话").setContent(call).setNo("取消");
                    promptDialog.setOk("拨打", new View.OnClickListener() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onClick(View view) {
                            Intent number = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + call);
                            number.setData(data);
                            startActivity(number);
                        }
                    }).show();
                } else {
                    Intent number = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + call);
                    number.setData(data);
                    startActivity(number);
                }
            }
        });
    }

    /**
     * Shows the repost card with thumbnail and title. A tap opens the source post in a new
     * instance of this screen for type 48, or the linked page in WebActivity for any other type,
     * which here is 64.
     */
    private void itemRepostType(final int type) {
        viewHolder.itemRepostLin.setVisibility(View.VISIBLE);
        ImageLoader.with(this).load(entity.getWeibo_data().getThumbnail()).centerCrop().into(viewHolder.itemRepostImg);
        viewHolder.itemRepostTv.setText(entity.getWeibo_data().getTitle());
        viewHolder.itemRepostLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 48) {
                    startActivity(new Intent(DynamicDetailsActivity.this, DynamicDetailsActivity.class).putExtra("id", entity.getWeibo_data().getSourceId()));
                } else {
                    startActivity(new Intent(DynamicDetailsActivity.this, WebActivity.class).putExtra("url", entity.getWeibo_data().getSite_link()));
                }
            }
        });
    }

    /**
     * Header views bound through the generated binding; as an inner class, its handlers read the
     * activity's entity and call its methods.
     */
    public class ViewHolder {
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.head_name_tv)
        TextView headNameTv;
        @BindView(R.id.badges_lin)
        LinearLayout badgesLin;
        @BindView(R.id.gz_tv)
        TextView gzTv;
        @BindView(R.id.circle_tv)
        TextView circleTv;
        @BindView(R.id.item_head_des)
        TextView itemHeadDes;
        @BindView(R.id.head_content_tv)
        TextView headContentTv;
        @BindView(R.id.head_consult_tv)
        TextView headConsultTv;
        @BindView(R.id.grid_view)
        MyGridView gridView;
        @BindView(R.id.item_img_one)
        ImageView itemImgOne;
        @BindView(R.id.item_img1)
        SquareImageView itemImg1;
        @BindView(R.id.item_img2)
        SquareImageView itemImg2;
        @BindView(R.id.item_images_lin_child1)
        LinearLayout itemImagesLinChild1;
        @BindView(R.id.item_img3)
        SquareImageView itemImg3;
        @BindView(R.id.item_img4)
        SquareImageView itemImg4;
        @BindView(R.id.item_img5)
        SquareImageView itemImg5;
        @BindView(R.id.item_images_lin_child2)
        LinearLayout itemImagesLinChild2;
        @BindView(R.id.item_images_lin)
        LinearLayout itemImagesLin;
        @BindView(R.id.item_repost_img)
        ImageView itemRepostImg;
        @BindView(R.id.item_repost_tv)
        TextView itemRepostTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.item_buttons_support_tv)
        TextView itemButtonsSupportTv;
        @BindView(R.id.item_buttons_comment_tv)
        TextView itemButtonsCommentTv;
        @BindView(R.id.item_buttons_repost_tv)
        TextView itemButtonsRepostTv;
        @BindView(R.id.item_repost_lin)
        LinearLayout itemRepostLin;
        @BindView(R.id.comment_tv)
        TextView commentTv;
        @BindView(R.id.head_more_img)
        ImageView headMoreImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.head_img)
        public void headImgClick() {
            if (entity != null) {
                startActivity(new Intent(DynamicDetailsActivity.this, ConnectionDataActivity.class).putExtra("userid", entity.getUid()));
            }
        }

        @OnLongClick(R.id.head_content_tv)
        public boolean contentLongClick() {
            // Returns false before the post loads so the press is not consumed; after that it
            // offers to copy the shown text as plain characters, without its link spans.
            if (entity == null) {
                return false;
            } else {
                PromptDialog promptDialog = new PromptDialog(DynamicDetailsActivity.this);
                promptDialog.setContent("复制文字？").setNo("取消").setOk("复制", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, headContentTv.getText().toString()));
                        ToastUtils.show("已复制所有文字");
                    }
                }).show();
                return true;
            }
        }

        @OnClick(R.id.head_name_tv)
        public void headNameClick() {
            if (entity != null) {
                startActivity(new Intent(DynamicDetailsActivity.this, ConnectionDataActivity.class).putExtra("userid", entity.getUid()));
            }
        }

        @OnClick(R.id.item_buttons_support_tv)
        public void supportClick() {
            if (entity != null) {
                supportApi();
            }
        }

        @OnClick(R.id.item_buttons_repost_tv)
        public void repostClick() {
            if (entity != null) {
                startActivity(new Intent(DynamicDetailsActivity.this, ForwardActivity.class)
                        .putExtra("id", entity.getId())
                        .putExtra("share", entity.getShare()));
            }
        }

        @OnClick(R.id.gz_tv)
        public void gzClick() {
            if(entity!=null){
                // Unfollowing asks for confirmation first, while following goes straight to
                // postFollowApi.
                if(entity.getUser().getIs_following()==1){
                    PromptDialog promptDialog = new PromptDialog(DynamicDetailsActivity.this);
                    promptDialog.setTitle("提示").setContent("确定取消关注TA？").setNo("取消");
                    promptDialog.setOk("取消关注", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            postFollowApi(entity, gzTv);
                        }
                    }).show();
                }else {
                    postFollowApi(entity, gzTv);
                }
            }
        }

        @OnClick(R.id.circle_tv)
        public void circleClick() {
            if(entity!=null){
                 startActivity(new Intent(DynamicDetailsActivity.this, TopicDetailsActivity.class)
                 .putExtra("group",entity.getGroup()));
            }
        }
    }

    /**
     * Depth-first walk that binds each SquareImageView to the image at its slot and recurses into
     * nested groups. A slot is position plus the child's index, with position 2 inside
     * item_images_lin_child2 and 0 elsewhere. images must have an entry for every slot reached,
     * since get throws past the end.
     */
    private void retrievalSquareImageView(ViewGroup viewGroup, final ArrayList<DynamicImageEntity> images) {
        int count = viewGroup.getChildCount();
        if (count > 0) {
            // The second row starts at the third image
            int position = 0;
            if (viewGroup.getId() == R.id.item_images_lin_child2) {
                position = 2;
            }
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof SquareImageView) {
                    // Example: inside item_images_lin_child2 the first child gets image 2 and the
                    // third gets image 4.
                    int index = position + i;
                    ImageLoader.with(this).load(images.get(index).getSmall()).centerCrop().into((ImageView) view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Built at tap time from the full image list, so the viewer can page
                            // through every image starting at the tapped index.
                            picList.clear();
                            for (DynamicImageEntity entity : images) {
                                picList.add(entity.getBig());
                            }
                            Intent intent = new Intent(DynamicDetailsActivity.this, PhotoActivity.class);
                            intent.putExtra("pictures", picList).putExtra("index", index);
                            intent.putExtra("is_long_click", true);
                            StatusBarUtils.startActivityWithTransition(DynamicDetailsActivity.this, v, intent);
                        }
                    });
                } else if (view instanceof ViewGroup) {
                    retrievalSquareImageView((ViewGroup) view, images);
                }
            }
        }
    }
}
