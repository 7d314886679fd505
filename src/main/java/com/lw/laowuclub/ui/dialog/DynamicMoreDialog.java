/*
 * Shows a more-actions menu for one dynamic entry: report, share, collect or uncollect, and delete
 * when allowed. setData fills the menu from a DynamicEntity, and setHandler gives the caller's
 * Handler and list position. Both return this for chaining and should be called before show.
 * Collection and deletion are posted through ConnectionApi. On success, a Message whose obj is
 * "collected" or "delete" and whose arg1 is the position goes to the handler so the list can
 * update.
 */
package com.lw.laowuclub.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.entity.DynamicEntity;
import com.lw.laowuclub.ui.activity.home.ShareActivity;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

public class DynamicMoreDialog extends BaseDialog {
    @BindView(R.id.collected_tv)
    TextView collectedTv;
    @BindView(R.id.line_view1)
    View lineView;
    @BindView(R.id.delete_tv)
    TextView deleteTv;

    private DynamicEntity entity;
    private ReportDialog reportDialog;
    private PromptDialog promptDialog;
    private Handler handler;
    private int position;
    private ConnectionApi connectionApi;

    public DynamicMoreDialog(Context context) {
        super(context, R.layout.dialog_dynamic_more);
        // The dialog is 85 percent of the screen width, for example 918 pixels on a 1080-pixel
        // screen.
        setDialogWidth((int) (StatusBarUtils.getScreenWidth() * 0.85f));
        // Binding must happen before setData is called, since setData writes to the bound views.
        ButterKnife.bind(this);
        connectionApi = new ConnectionApi(mContext);
    }

    public DynamicMoreDialog setData(DynamicEntity entity) {
        this.entity = entity;
        if (entity.getIs_collected() == 1) {
            ViewHelper.setCompoundDrawable(collectedTv, R.mipmap.common_btn_collection_s, 0);
            collectedTv.setText("取消收藏");
        } else {
            ViewHelper.setCompoundDrawable(collectedTv, R.mipmap.common_btn_collection_n, 0);
            collectedTv.setText("加入收藏");
        }

        // The divider and the delete entry are shown or hidden together, only when can_delete
        // equals 1.
        if (entity.getCan_delete() == 1) {
            lineView.setVisibility(View.VISIBLE);
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
            deleteTv.setVisibility(View.GONE);
        }


        return this;
    }

    public DynamicMoreDialog setHandler(Handler handler, int position) {
        this.handler = handler;
        this.position = position;
        return this;
    }

    private void postCollectionApi() {
        dismiss();
        connectionApi.showLoading();

        connectionApi.postCollectionApi(entity.getId(), new RxView() {
            @Override
            public void onResponse(boolean success, Object object, String message) {
                if (success) {
                    // The flag is flipped only on success, based on its old value, so the menu
                    // shows the new state the next time setData is called with this entity.
                    if (entity.getIs_collected() == 1) {
                        ToastUtils.show("取消收藏成功");
                        entity.setIs_collected(0);
                    } else {
                        ToastUtils.show("加入收藏成功");
                        entity.setIs_collected(1);
                    }
                    // Without a handler, the change is kept only in the entity.
                    if (handler != null) {
                        Message message1 = new Message();
                        message1.obj = "collected";
                        message1.arg1 = position;
                        handler.sendMessage(message1);
                    }
                }
                // Loading is dismissed whether or not the call succeeded.
                connectionApi.dismissLoading();
            }
        });

    }

    private void postDeleteApi() {
        connectionApi.showLoading();

        connectionApi.postDeleteApi(entity.getId(), new RxView() {
            @Override
            public void onResponse(boolean success, Object object, String message) {
                if (success) {
                    ToastUtils.show("删除成功");
                    if (handler != null) {
                        Message message1 = new Message();
                        message1.obj = "delete";
                        message1.arg1 = position;
                        handler.sendMessage(message1);
                    }

                }
                connectionApi.dismissLoading();
            }
        });

    }

    @OnClick({R.id.report_cs, R.id.share_cs, R.id.collected_tv,
            R.id.delete_tv})
    public void onViewClicked(View view) {
        // The menu closes before any action, so the report and prompt dialogs open on their own.
        dismiss();
        switch (view.getId()) {
            case R.id.report_cs:
                // The report dialog is created once and reused, receiving the current entry id
                // each time.
                if (reportDialog == null) {
                    reportDialog = new ReportDialog(mContext);
                }
                reportDialog.setData(entity.getId()).show();
                break;
            case R.id.share_cs:
                mContext.startActivity(new Intent(mContext, ShareActivity.class)
                        .putExtra("type", "dynamic")
                        .putExtra("id", entity.getId()));
                break;
            case R.id.collected_tv:
                postCollectionApi();
                break;
            case R.id.delete_tv:
                // The prompt is built once. Its confirm button calls postDeleteApi, which reads
                // entity and position at click time, so reuse still targets the latest entry.
                if (promptDialog == null) {
                    promptDialog = new PromptDialog(mContext)
                            .setTitle("提示")
                            .setContent("确定删除本条动态？")
                            .setNo("取消")
                            .setOk("确认删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    postDeleteApi();
                                }
                            });
                }
                promptDialog.show();
                break;
        }
    }
}
