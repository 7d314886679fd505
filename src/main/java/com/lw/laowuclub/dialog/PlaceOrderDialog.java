/*
 * Shows the order form for one book. It fills the title, tag and getLirun value from DetailData,
 * lets the user set a headcount with minus and plus buttons or by typing, pick guarantee amounts
 * through a GuaranteeDialog, and tick a protocol checkbox. GuaranteeDialog reports its choice by
 * posting to priceHandler, which sets minPrice and maxPrice; both stay null until then, and that
 * blocks submission. On confirm the checks run in this order: prices set, count entered, count
 * within the book's getMan() limit, box ticked, user authenticated. The user then confirms once
 * more before placeOrder closes the form, sends the order and opens the order detail screen for
 * the returned id.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.AuthenticationGrActivity;
import com.lw.laowuclub.activity.OrderDetailActivity;
import com.lw.laowuclub.activity.WebActivity;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.DetailData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.SpannableStringUtil;
import com.lw.laowuclub.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 下单弹窗
 */

public class PlaceOrderDialog extends BaseDialog implements View.OnClickListener{

    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.zr_tv)
    TextView zrTv;
    @Bind(R.id.gr_tv)
    TextView grTv;
    @Bind(R.id.ok_tv)
    TextView okTv;
    @Bind(R.id.lr_tv)
    TextView lrTv;
    @Bind(R.id.reduce_tv)
    ImageView reduceTv;
    @Bind(R.id.plus_tv)
    ImageView plusTv;
    @Bind(R.id.close_img)
    ImageView closeImg;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.dbj_lin)
    LinearLayout dbjLin;
    @Bind(R.id.zr_right_tv)
    TextView zrRightTv;
    @Bind(R.id.check_box)
    CheckBox checkBox;
    @Bind(R.id.guarantee_tv)
    TextView guaranteeTv;

    private String bookId;
    private LoadingDialog loadingDialog;
    private DetailData detail;

    /**
     * minPrice and maxPrice are the guarantee amounts as strings, and count is the headcount text
     * read on each button tap; placeOrder sends all three.
     */
    private String minPrice, maxPrice, count;
    /**
     * Screen Y of the root view at its first nonzero layout; it is the baseline for the keyboard
     * check, and 0 means not yet recorded.
     */
    private int initialScreenY;

    /**
     * Sets the protocol checkbox from a posted Message: arg1 of 0 unchecks it, any other value
     * checks it.
     */
    private Handler checkHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 0) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        }
    };

    /**
     * Takes the guarantee choice: arg1 goes to the 招人方 line and minPrice, arg2 to the 供人方 line and
     * maxPrice, both in 元 per person. For arg1=50 and arg2=30 the labels end with red "50元/人" and
     * "30元/人", and the prices become "50" and "30".
     */
    private Handler priceHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Labels are rewritten before appending, so a second choice replaces the amounts
            // instead of adding another pair.
            zrRightTv.setText("");
            grTv.setVisibility(View.VISIBLE);
            zrTv.setText("招人方需缴纳担保金    ");
            grTv.setText("供人方需缴纳担保金    ");

            String zr = msg.arg1 + "元/人";
            String gr = msg.arg2 + "元/人";
            minPrice = msg.arg1 + "";
            maxPrice = msg.arg2 + "";
            // The amount is appended as a span coloured colorRed over its full length.
            zrTv.append(SpannableStringUtil.spannableStringColorSize(context, zr, R.color.colorRed, 0, 0, zr.length()));
            grTv.append(SpannableStringUtil.spannableStringColorSize(context, gr, R.color.colorRed, 0, 0, gr.length()));
        }
    };

    public PlaceOrderDialog(Activity activity, String bookId,
                            DetailData detail, LoadingDialog loadingDialog) {
        super(activity, R.layout.dialog_place_order);
        // Must precede any use of the @Bind fields below, which are null until it runs.
        ButterKnife.bind(this);

        this.bookId = bookId;
        this.loadingDialog = loadingDialog;
        this.detail = detail;

        setDialogWidth(MyData.width);
        setCanceledOnTouchOutside(true);

        // 设置书籍信息
        nameTv.setText(detail.getBook().getTitle());
        typeTv.setText(detail.getBook().getTag());
        lrTv.setText(detail.getBook().getLirun());

        guaranteeTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        reduceTv.setOnClickListener(this);
        plusTv.setOnClickListener(this);
        dbjLin.setOnClickListener(this);

        // Moves the cursor to the end of any preset text.
        editText.setSelection(editText.getText().length());

        // 设置光标的显示和隐藏
        editText.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // When the root view's top has moved up more than 100 pixels from its baseline,
                // the cursor is shown, otherwise hidden. With a baseline of 300 and a current 150,
                // 300 > 250 shows it. A first reading of 0 leaves the baseline unset, so it is
                // taken again at the next layout.
                int[] location = new int[2];
                editText.getRootView().getLocationOnScreen(location);
                if (initialScreenY == 0) {
                    initialScreenY = location[1];
                }
                if (initialScreenY > location[1] + 100) {
                    editText.setCursorVisible(true);
                } else {
                    editText.setCursorVisible(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv: // 确定并提交订单
                // Captured into the field because placeOrder sends this value, not the box's text
                // at the time the request runs.
                count = editText.getText().toString();
                if (!TextUtils.isEmpty(minPrice)
                        && !TextUtils.isEmpty(maxPrice)) {
                    if (!TextUtils.isEmpty(count)) {
                        // The count may equal the limit but not exceed it: with getMan() of 10, 10
                        // passes and 11 shows the limit toast.
                        if (Integer.parseInt(count) <= detail.getBook().getMan()) {
                            if (checkBox.isChecked()) {
                                // Users not marked as authenticated are offered
                                // AuthenticationGrActivity instead of ordering.
                                if (MyData.isAuthentication) {
                                    new ConfirmDialogBuilder(context)
                                            .setTitle("温馨提示")
                                            .setMessage("下单前请与招人方详细沟通细节，提高成单率")
                                            .setNegativeButton("取消")
                                            .setPositiveButton("去下单", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    placeOrder();
                                                }
                                            })
                                            .show();
                                } else {
                                    new ConfirmDialogBuilder(context)
                                            .setTitle("实名认证")
                                            .setMessage("您还无法使用此功能，请先进行实名认证")
                                            .setNegativeButton("取消")
                                            .setPositiveButton("去认证", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    context.startActivity(new Intent(context, AuthenticationGrActivity.class));
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                ToastUtil.makeToast(context, "请详细阅读并同意《担保协议》");
                            }
                        } else {
                            ToastUtil.makeToast(context, "本单最多可招" + detail.getBook().getMan() + "人");
                        }
                    } else {
                        ToastUtil.makeToast(context, "请输入本次供人数");
                    }
                } else {
                    ToastUtil.makeToast(context, "请选择担保金额");
                }
                break;
            case R.id.guarantee_tv: // 查看担保协议
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("url", "http://www.app.example/weibo/statics/bookProtocol"));
                break;
            case R.id.close_img: // 关闭
                dismiss();
                break;
            case R.id.dbj_lin: // 担保金
                // GuaranteeDialog gets priceHandler; the chosen amounts come back as a Message,
                // not as a return value.
                new GuaranteeDialog(context, priceHandler, loadingDialog).show();
                break;
            case R.id.reduce_tv: // 减
                count = editText.getText().toString();
                // An empty box becomes 1. A value below 2 is left alone and the break skips the
                // cursor move, so 5 becomes 4 but 1 stays 1.
                if (TextUtils.isEmpty(count)) {
                    editText.setText("1");
                } else {
                    int num = Integer.parseInt(count);
                    if (num < 2) {
                        break;
                    }
                    num = num - 1;
                    editText.setText(num + "");
                }
                // setText puts the cursor at the start, so it is moved back to the end.
                editText.setSelection(editText.getText().length());
                break;
            case R.id.plus_tv: // 加
                count = editText.getText().toString();
                // An empty box becomes 1, otherwise the value goes up by one. There is no upper
                // bound here; the getMan() limit applies only on confirm.
                if (TextUtils.isEmpty(count)) {
                    editText.setText("1");
                } else {
                    int num = Integer.parseInt(count);
                    num = num + 1;
                    editText.setText(num + "");
                }
                editText.setSelection(editText.getText().length());
                break;
        }
    }

    /**
     * 下单请求
     */
    private void placeOrder() {

        // The form closes before the request, so on an error response the user sees only
        // ApiErrorHandler's message and must reopen the dialog.
        dismiss();

        loadingDialog.show();

        ApiClient.getInstance(context).placeOrder(bookId,
                count,
                minPrice,
                maxPrice,
                new ResultCallback() {
                    @Override
                    public void getResult(String body, int code) {
                        loadingDialog.dismiss();

                        if (code == 200) {

                            String id = null;

                            // The new order's id is read from data.id in the body; if parsing
                            // fails, the exception is printed and id stays null.
                            try {
                                JSONObject object = new JSONObject(body);
                                id = object.getJSONObject("data").getString("id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            context.startActivity(new Intent(context, OrderDetailActivity.class)
                                    .putExtra("id", id));
                            ToastUtil.makeToast(context, "下单成功");
                        } else {
                            ApiErrorHandler.handleError(context, body);
                        }
                    }
                });
    }
}
