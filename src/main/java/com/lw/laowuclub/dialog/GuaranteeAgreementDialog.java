/*
 * Displays a guarantee agreement fetched from the server and records whether its checkbox is
 * ticked. The user's accept or decline goes to a Handler, or, when no Handler was given, accepting
 * opens a PlaceOrderDialog. show() is overridden so the dialog appears only after the text loads.
 * It shows the shared loading dialog, requests the agreement, and on status 200 calls the base
 * show and fills the text view with the "data" field rendered as HTML.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.DetailData;
import com.lw.laowuclub.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保证书
 */
public class GuaranteeAgreementDialog extends BaseDialog {
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.check_box)
    CheckBox checkBox;
    private Handler handler;
    private String itemId;
    /**
     * itemId and detail are kept only for building the PlaceOrderDialog in okClick. loadingDialog
     * is passed on there as well and also covers the content request.
     */
    private DetailData detail;
    private LoadingDialog loadingDialog;

    public GuaranteeAgreementDialog(Activity activity, Handler handler, String itemId, DetailData detail, LoadingDialog loadingDialog) {
        super(activity, R.layout.dialog_guarantee_agreement);
        ButterKnife.bind(this);
        this.handler = handler;
        this.itemId = itemId;
        this.detail = detail;
        this.loadingDialog = loadingDialog;
        // Lets long agreement text scroll inside its TextView.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every change to the tick is stored immediately under "guarantee_is_checked",
                // whether or not the user later accepts or declines.
                SharedPreferencesUtils.setParam(activity, "guarantee_is_checked", b);
            }
        });
    }

    @OnClick(R.id.no_tv)
    public void noClick() {
        dismiss();
        // With a null handler, declining just closes the dialog.
        if (handler != null) {
            Message msg = new Message();
            msg.arg1 = 0;
            handler.sendMessage(msg);
        }
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        dismiss();
        // Without a handler, accepting goes straight on to placing the order. With one, arg1 1
        // tells the caller the agreement was accepted. The cast requires context to be an
        // Activity.
        if (handler == null) {
            new PlaceOrderDialog((Activity) context, itemId, detail, loadingDialog).show();
        } else {
            Message msg = new Message();
            msg.arg1 = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void show() {
        // Calling show() starts a network load instead of displaying at once, so on a failed
        // status the dialog never appears.
        loadContent();
    }

    // 加载内容
    private void loadContent() {
        loadingDialog.show();
        ApiClient.getInstance(context).getGuaranteeAgreement(new ResultCallback() {
            @Override
            public void getResult(String result, int status) {
                loadingDialog.dismiss();
                if (status == 200) {
                    // The dialog becomes visible first, and its text is filled in right after,
                    // still inside this callback.
                    GuaranteeAgreementDialog.super.show();
                    try {
                        JSONObject json = new JSONObject(result);
                        // The agreement is expected as an HTML string under "data". If the key is
                        // missing, a JSONException is thrown and only printed, so the dialog stays
                        // visible with its text unset.
                        String content = (String) json.get("data");
                        contentTv.setText(Html.fromHtml(content));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ApiErrorHandler.handleError(context, result);
                }
            }
        });
    }
}
