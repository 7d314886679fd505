/*
 * Lets the user repost a shared item with optional text. The intent supplies the item id as "id"
 * and a serializable ShareEntity as "share", whose thumbnail and title preview the repost. The
 * "发布" title button sends the typed text, the type "repost", the id and a comment flag through
 * PublishApi. The flag mirrors commentTv's selected state, which starts selected and flips on each
 * tap. A successful response shows a toast and closes the screen.
 */
package com.lw.laowuclub.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.PublishApi;
import com.lw.laowuclub.net.entity.ShareEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

/**
 * com.lw.laowuclub.ui.activity.home:
 *
 * @Description:  转发动态
 */
public class ForwardActivity extends BaseActivity {

    private PublishApi publishApi;
    private ShareEntity shareEntity;

    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.repost_img)
    ImageView repostImg;
    @BindView(R.id.repost_tv)
    TextView repostTv;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.edit_text)
    EditText editText;

    /**
     * Read from the "id" extra and sent unchanged as the target of the repost.
     */
    private String id;

    @Override
    protected void initVariables() {
        id = getIntent().getStringExtra("id");
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("share");
        publishApi = new PublishApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_forward;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("转发动态");
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("发布");
        // Starting selected means an untouched screen sends "1" as the comment flag.
        commentTv.setSelected(true);
        ImageLoader.with(this).load(shareEntity.getThumbnail()).applyOptions().into(repostImg);
        repostTv.setText(shareEntity.getTitle());
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.title_layout_tv_right)
    public void rightClick() {
        // The text is sent as typed, including when it is empty; nothing checks it here.
        publishApi(editText.getText().toString());
    }

    private void publishApi(String content) {
        publishApi.showLoading();
        // Arguments are positional: a selected commentTv maps to "1" and an unselected one to "0",
        // and the last two parameters are left null.
        publishApi.publishApi(content, "repost", id, commentTv.isSelected() ? "1" : "0", null, null, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String message) {
                // The indicator is hidden on every response, but the screen only closes on
                // success, so after a failure the user can press publish again.
                publishApi.dismissLoading();
                if (isSuccess) {
                    ToastUtils.show("转发成功");
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.comment_tv)
    public void commentClick() {
        // Each tap flips the flag that publishApi reads when sending.
        commentTv.setSelected(!commentTv.isSelected());
    }

}
