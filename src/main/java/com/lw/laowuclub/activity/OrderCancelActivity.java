/*
 * Lets the user pick one cancellation reason for an order and submit the request. onCreate reads
 * the order id and amount from the intent, then loadReasons fetches the reason strings and adds
 * one selectable TextView per reason to autoLin, preselecting the first. selectedView and reason
 * track the single current choice. okClick sends orderId with that reason, and on success returns
 * RESULT_OK to the caller.
 */
package com.lw.laowuclub.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

import java.util.List;

public class OrderCancelActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.ts_tv)
    TextView tsTv;
    @Bind(R.id.auto_lin)
    AutoNewLineLayout autoLin;

    private LoadingDialog loadingDialog;
    private Gson gson;
    private int padding;
    /**
     * The one reason view shown as selected; null until reasons arrive.
     */
    private TextView selectedView;
    private String orderId, reason, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it already holds false while BaseActivity's onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        ButterKnife.bind(this);
        initView();
        loadReasons();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("申请取消");
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        // 4dp in pixels; reason views use four times this horizontally, giving 16dp left and right
        // and 4dp top and bottom.
        padding = DensityUtil.dip2px(this, 4);
        orderId = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        moneyTv.setText("¥ " + money);
        tsTv.setText("您支付的担保总金额" + money + "元");
    }

    private void loadReasons() {
        loadingDialog.show();
        ApiClient.getInstance(OrderCancelActivity.this).getOrderCancelReasons(orderId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    List<String> list = GsonUtil.fromJsonList(gson, result, String.class);
                    // If the server returns no reasons, nothing is selected and reason stays null.
                    for (int i = 0; i < list.size(); i++) {
                        TextView textView = new TextView(OrderCancelActivity.this);
                        textView.setText(list.get(i));
                        textView.setTextSize(14);
                        textView.setPadding(4 * padding, padding, 4 * padding, padding);
                        textView.setBackgroundResource(R.drawable.red_line_selector);
                        if (i == 0) {
                            selectedView = textView;
                            setReasonSelected(selectedView, true);
                        }
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on the already-selected view does nothing, so exactly one
                                // view stays selected.
                                if (!v.isSelected()) {
                                    // Order matters: setReasonSelected writes reason from
                                    // whichever view it is given, so deselecting first lets the
                                    // select call leave reason holding the new text.
                                    setReasonSelected(selectedView, false);
                                    setReasonSelected((TextView) v, true);
                                    selectedView = (TextView) v;
                                }
                            }
                        });
                        autoLin.addView(textView);
                    }
                } else {
                    ApiErrorHandler.handleError(OrderCancelActivity.this, result);
                }
            }
        });
    }

    private void setReasonSelected(TextView view, boolean selected) {
        reason = view.getText().toString();
        view.setSelected(selected);
        if (selected) {
            view.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            view.setTextColor(getResources().getColor(R.color.colorAshText));
        }
    }

    private void submitCancel() {
        loadingDialog.show();
        ApiClient.getInstance(OrderCancelActivity.this).cancelOrder(orderId, reason, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(OrderCancelActivity.this, "已成功提交申请");
                    // RESULT_OK tells the starting screen the cancel request went through before
                    // this one closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(OrderCancelActivity.this, result);
                }
            }
        });
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        submitCancel();
    }
}
