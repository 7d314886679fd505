/*
 * Dialog listing fixed report reasons. Tapping one closes the dialog and sends that reason,
 * together with the id given to setData, to the report endpoint. A loading indicator from the same
 * API object covers the request and is removed when the response arrives. A success toast appears
 * only when the server reports success, and callers must set the id before the user taps.
 */
package com.lw.laowuclub.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.ui.adapter.ReportAdapter;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends BaseDialog {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  /**
   * Reason labels shown in order; the tapped label text itself is what gets sent.
   */
  private String[] strs = {"垃圾广告营销", "伪造/虚假信息", "侮辱谩骂内容", "违法有害信息", "其他"};
  private ReportAdapter adapter;
  private String id;
  private ConnectionApi connectionApi;

  public ReportDialog(Context context) {
    super(context, R.layout.dialog_report);
    setDialogWidth((int) (StatusBarUtils.getScreenWidth() * 0.85f));
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    connectionApi = new ConnectionApi(mContext);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // The array is copied into a list for the adapter.
    List<String> list = new ArrayList<String>();
    for (String str : strs) {
      list.add(str);
    }
    adapter = new ReportAdapter(list);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The outer field is used because the callback's own adapter parameter shadows it and is
        // untyped; the field's getItem returns the label String.
        postReportApi(ReportDialog.this.adapter.getItem(position));
      }
    });
  }

  /**
   * 参数配置
   */
  public ReportDialog setData(String id) {
    this.id = id;
    return this;
  }

  private void postReportApi(String content) {
    // The dialog closes before the request starts, so the loading indicator is the only feedback
    // while waiting.
    dismiss();
    connectionApi.showLoading();
    connectionApi.postReportApi(id, content, new RxView() {
      @Override public void onResponse(boolean b, Object o, String s) {
        if (b){
          ToastUtils.show("举报成功，平台将尽快处理");
        }
        // Loading is dismissed whether or not the report succeeded.
        connectionApi.dismissLoading();
      }
    });
  }

}
