/*
 * Shows a dialog for cancelling one order, but only after the server has sent the list of cancel
 * reasons; show() starts that request and the dialog appears from its callback. One radio button
 * is built per reason, and each button's view ID is its index in the list, so the checked-change
 * listener maps the checked ID straight back to the reason text. On confirm, the chosen reason
 * plus any typed text goes to the cancel API; on success the caller's Handler gets an empty
 * Message and the dialog closes. The shared LoadingDialog is shown around both requests and
 * dismissed when each answer arrives.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;

import java.util.List;

/**
 * 订单取消弹窗
 */

public class OrderCancelDialog extends BaseDialog implements View.OnClickListener{

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.no_tv)
    TextView noTv;
    @Bind(R.id.ok_tv)
    TextView okTv;

    private String orderId;
    /**
     * Reason sent to the server; set by the radio listener, then extended with any typed text in
     * submitCancel.
     */
    private String selectedReason;
    /**
     * Reason texts in button order: index i belongs to the radio button whose ID is i.
     */
    private List<String> reasons;
    private LoadingDialog loadingDialog;
    /**
     * Supplied by the caller; it gets one empty Message after a successful cancel and nothing on
     * failure.
     */
    private Handler resultHandler;
    /**
     * 4dp converted to pixels: top and bottom padding of each reason button, and doubled as the
     * gap between its drawable and its text.
     */
    private int radioPadding;
    private Resources resources;

    public OrderCancelDialog(Activity activity, String orderId,
                             LoadingDialog loadingDialog, Handler resultHandler) {
        super(activity, R.layout.dialog_order_cancel);
        this.orderId = orderId;
        this.loadingDialog = loadingDialog;
        this.resultHandler = resultHandler;
        // The @Bind fields are null until this call, so it has to come before the listener setup
        // below that uses noTv, okTv and radioGroup.
        ButterKnife.bind(this);
        setDialogWidth(MyData.width);
        setCanceledOnTouchOutside(true);

        noTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        radioPadding = DensityUtil.dip2px(activity, 4);
        resources = activity.getResources();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // IDs equal list indices, so checkedId 2 reads reasons.get(2). It also fires when
                // the first button is checked in code, so a reason is already chosen before any
                // tap.
                selectedReason = reasons.get(checkedId);
            }
        });
    }

    @Override
    public void show() {
        // The dialog does not appear here; super.show() runs in the load callback, only after a
        // 200 response. On an error response the dialog stays hidden.
        loadCancelReasons();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv: // 提交
                submitCancel();
                break;
            case R.id.no_tv: // 取消
                dismiss();
                break;
        }
    }

    /**
     * 获取取消订单的原因列表
     */
    private void loadCancelReasons() {

        loadingDialog.show();

        ApiClient.getInstance(context).getCancelReasons(orderId,
                new ResultCallback() {
                    @Override
                    public void getResult(String body, int code) {
                        loadingDialog.dismiss();

                        if (code == 200) {
                            // GsonUtil turns the response body into a list of reason strings.
                            reasons = GsonUtil.fromJsonList(new Gson(), body, String.class);
                            for (int i = 0; i < reasons.size(); i++) {

                                Drawable drawable = resources.getDrawable(R.drawable.selector_radio_order_cancel);

                                RadioButton radioButton = new RadioButton(context);
                                // Removes the standard radio circle; the selector drawable placed
                                // on the left below becomes the check indicator.
                                radioButton.setButtonDrawable(null);
                                radioButton.setPadding(0, radioPadding, 0, radioPadding);
                                radioButton.setTextColor(resources.getColor(R.color.colorAshText));
                                radioButton.setTextSize(14);
                                radioButton.setText(reasons.get(i));
                                radioButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                radioButton.setCompoundDrawablePadding(radioPadding * 2);
                                // IDs start at 0 and match positions in reasons, which the
                                // checked-change listener depends on.
                                radioButton.setId(i);
                                radioGroup.addView(radioButton);

                                if (i == 0) {
                                    radioButton.setChecked(true); // ID 等于 0 时默认选中
                                }
                            }
                            // Calls BaseDialog's show directly, because this class's own show()
                            // would start another load.
                            OrderCancelDialog.super.show();
                        } else {
                            ApiErrorHandler.handleError(context, body);
                        }
                    }
                });
    }

    /**
     * 提交订单取消申请
     */
    private void submitCancel() {
        loadingDialog.show();
        // Typed text is joined after a full-width stop: reason "A" with text "B" is sent as "A。B";
        // an empty box sends the chosen reason alone.
        String otherReason = editText.getText().toString();
        if (!TextUtils.isEmpty(otherReason)) {
            selectedReason = selectedReason + "。" + otherReason;
        }
        ApiClient.getInstance(context).cancelOrder(orderId,
                selectedReason,
                new ResultCallback() {
                    @Override
                    public void getResult(String body, int code) {
                        loadingDialog.dismiss();

                        if (code == 200) {
                            ToastUtil.makeToast(context, "取消订单成功");
                            resultHandler.sendMessage(new Message());
                            // The dialog closes only on success; on an error response it stays
                            // open.
                            dismiss();
                        } else {
                            ApiErrorHandler.handleError(context, body);
                        }
                    }
                });
    }
}
