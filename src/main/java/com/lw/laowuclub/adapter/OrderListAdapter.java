/*
 * Renders each order as a list row and adds one action button for each entry in the order's
 * handles list. getActionText turns each handle key into a Chinese label. A click branches on the
 * label the button shows, not on the key: it opens the cancel, detail or evaluate screen, shows a
 * cancel or confirm dialog, or calls the confirm or delete API. The shared loadingDialog is shown
 * before each API call and dismissed in its callback. On success an empty Message goes to the
 * supplied handler.
 */
package com.lw.laowuclub.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.OrderCancelActivity;
import com.lw.laowuclub.activity.OrderDetailActivity;
import com.lw.laowuclub.activity.OrderEvaluateActivity;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.OrderListData;
import com.lw.laowuclub.dialog.ConfirmDialogBuilder;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.OrderCancelDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.ToastUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListData, BaseViewHolder> {

    private Activity activity;
    private LoadingDialog loadingDialog;
    /**
     * Receives an empty Message after a successful confirm or delete, and is also handed to
     * OrderCancelDialog.
     */
    private Handler handler;
    /**
     * Holds 4dp converted to pixels and is recomputed on each bind that has handles. Buttons use
     * it as vertical padding and three times it as horizontal padding and left margin.
     */
    private int itemPadding;
    /**
     * Compared with MyData.supllyType to choose labels. It stays null until setSupplyType is
     * called, so it must be set before binding a row with a finish handle, or a cancel handle at
     * status 2.
     */
    private String supplyType;

    public OrderListAdapter(Activity activity, List<OrderListData> data, LoadingDialog loadingDialog, Handler handler) {
        super(R.layout.item_order_list, data);
        this.loadingDialog = loadingDialog;
        this.handler = handler;
        this.activity = activity;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData item) {
        // getOther_user() is dereferenced directly, so every order must carry a non-null other
        // user.
        helper.a(R.id.right_type_tv, item.getStatus_text());
        helper.a(R.id.time_tv, item.getCreate_time());
        helper.a(R.id.user_name_tv, item.getOther_user().getNickname());
        helper.a(R.id.title_tv, item.getTitle());
        // Example: a price of 100 yields "¥ 100元/人".
        helper.a(R.id.price_tv, "¥ " + item.getPrice() + "元/人");
        helper.a(R.id.type_tv, item.getTag() + "（" + item.getMan() + "）");
        helper.a(R.id.lr_tv, item.getLirun());
        // Example: people_num 3 yields "共3人   合计：".
        helper.a(R.id.people_number_tv, "共" + item.getPeople_num() + "人" + "   合计：");
        helper.a(R.id.money_tv, "¥ " + item.getMoney());

        // Only an empty handles list takes the false branch for add_lin. getHandles() must not
        // return null, because size() is called on it.
        if (item.getHandles().size() == 0) {
            helper.b(R.id.add_lin, false);
        } else {
            // The existing children of add_lin are removed on the next line because a recycled row
            // still holds the buttons of its previous item. Without that, buttons would pile up on
            // every rebind.
            itemPadding = DensityUtil.dip2px(mContext, 4.0F);
            ((LinearLayout) helper.f(R.id.add_lin)).removeAllViews();
            helper.b(R.id.add_lin, true);

            for (String text : item.getHandles()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(itemPadding * 3, 0, 0, 0);
                TextView textView = new TextView(mContext);
                textView.setTextSize(13.0F);
                // A key that getActionText does not know yields an empty label, but the button is
                // still added.
                textView.setText(getActionText(text, item.getStatus()));

                // Styling keys off the raw handle key. remove and cancel get the grey style and
                // every other key gets the red one.
                if (text.equals("remove") || text.equals("cancel")) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorGrayishText));
                    textView.setBackgroundResource(R.drawable.ash_line_corners_bg2);
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                    textView.setBackgroundResource(R.drawable.red_line_corners_bg2);
                }

                textView.setPadding(itemPadding * 3, itemPadding, itemPadding * 3, itemPadding);
                textView.setGravity(Gravity.CENTER);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click branches on the shown text. If a label in getActionText
                        // changes, the matching string here must change too, or the click silently
                        // does nothing.
                        String actionText = ((TextView) view).getText().toString();
                        if (actionText.equals("申请取消")) {
                            activity.startActivity(new Intent(activity, OrderCancelActivity.class)
                                    .putExtra("id", item.getId())
                                    .putExtra("money", item.getMoney()));
                        } else if (actionText.equals("取消订单")) {
                            OrderCancelDialog orderCancelDialog = new OrderCancelDialog(activity, item.getId(), loadingDialog, handler);
                            orderCancelDialog.show();
                        } else if (actionText.equals("确认收人") || actionText.equals("确认送达")) {
                            confirmOrder(item.getId());
                        } else if (actionText.equals("删除订单")) {
                            new ConfirmDialogBuilder(activity)
                                    .setTitle("提示")
                                    .setMessage("确定删除本次订单记录")
                                    .setNegativeButton("取消")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The delete request runs only from the positive
                                            // button of the confirmation dialog. The negative
                                            // button just closes it.
                                            deleteOrder(item.getId());
                                        }
                                    })
                                    .show();
                        } else if (actionText.equals("立即付款") || actionText.equals("退款单")) {
                            // Pay and return both open the order detail screen with only the order
                            // id.
                            activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("id", item.getId()));
                        } else if (actionText.equals("评 价")) {
                            activity.startActivity(new Intent(activity, OrderEvaluateActivity.class)
                                    .putExtra("id", item.getId())
                                    .putExtra("other_user", item.getOther_user()));

                        }
                    }
                });

                ((LinearLayout) helper.f(R.id.add_lin)).addView(textView, layoutParams);
            }

            helper.d(R.id.add_lin);
        }
    }

    /**
     * Maps a handle key to its button label. Status and supplyType matter only for cancel and
     * finish, and unknown keys return the empty string. Example: cancel at status 2, with
     * supplyType equal to MyData.supllyType, gives 申请取消, which the click handler routes to
     * OrderCancelActivity. Any other status gives 取消订单, which opens OrderCancelDialog.
     */
    private String getActionText(String text, int status) {
        String returnText = "";

        switch (text) {
            case "remark":
                returnText = "评 价";
                break;
            case "cancel":
                // The status test comes first, so supplyType is only dereferenced when status is
                // 2.
                if (status == 2 && supplyType.equals(MyData.supllyType)) {
                    returnText = "申请取消";
                } else {
                    returnText = "取消订单";
                }
                break;
            case "remove":
                returnText = "删除订单";
                break;
            case "pay":
                returnText = "立即付款";
                break;
            case "return":
                returnText = "退款单";
                break;
            case "finish":
                // Unlike cancel, finish always calls equals on supplyType.
                if (supplyType.equals(MyData.supllyType)) {
                    returnText = "确认送达";
                } else {
                    returnText = "确认收人";
                }

        }

        return returnText;
    }

    /**
     * Shows the loading dialog, then asks ApiClient to confirm the order. The callback dismisses
     * the dialog whatever the outcome. Only code 200 counts as success; any other code passes the
     * raw response to ApiErrorHandler.
     */
    private void confirmOrder(String id) {
        loadingDialog.show();
        ApiClient.getInstance(activity)
                .confirmOrder(id, new ResultCallback() {
                    @Override
                    public void getResult(String response, int code) {
                        loadingDialog.dismiss();
                        if (code == 200) {
                            ToastUtil.makeToast(activity, "确认成功");
                            // The adapter changes none of its own data here. The owner of the
                            // handler decides what follows the empty Message.
                            handler.sendMessage(new Message());
                        } else {
                            ApiErrorHandler.handle(activity, response);
                        }
                    }
                });
    }

    /**
     * Same flow as confirmOrder, but it calls deleteOrder and shows its own success toast.
     */
    private void deleteOrder(String id) {
        loadingDialog.show();
        ApiClient.getInstance(activity)
                .deleteOrder(id, new ResultCallback() {
                    @Override
                    public void getResult(String response, int code) {
                        loadingDialog.dismiss();
                        if (code == 200) {
                            ToastUtil.makeToast(activity, "删除订单成功");
                            handler.sendMessage(new Message());
                        } else {
                            ApiErrorHandler.handle(activity, response);
                        }
                    }
                });
    }
}
