/*
 * Shows a refund slip for one order. onCreate inflates the layout and binds the views, then
 * fillData reads the OrderDetailData passed in the intent. It fills in the amount, reason, serial
 * number and cancel time, and the other party's avatar, name and phone. phoneClick and
 * messageClick reuse that stored order to open the dialer or a chat with the other party, and do
 * nothing while it is null.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.OrderDetailData;
import com.lw.laowuclub.im.activity.ChatActivity;
import com.lw.laowuclub.view.CircularImage;

public class OrderRefundActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.number_tv)
    TextView numberTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.bottom_data_img)
    CircularImage bottomDataImg;
    @Bind(R.id.bottom_data_name_tv)
    TextView bottomDataNameTv;
    @Bind(R.id.bottom_data_phone_tv)
    TextView bottomDataPhoneTv;
    @Bind(R.id.bottom_data)
    LinearLayout bottomData;

    private OrderDetailData orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        ButterKnife.bind(this);
        fillData();
    }


    private void fillData() {
        setLeftVisible(this);
        allTitleNameTv.setText("退款单");
        // Precondition: the launching intent must carry an OrderDetailData under "data" whose
        // supply and other_user are non-null; otherwise the calls below throw before any text is
        // shown.
        orderDetail = (OrderDetailData) getIntent().getSerializableExtra("data");
        bottomData.setVisibility(View.VISIBLE);
        // The amount is prefixed with a yuan sign and a space, so a money value of 200 is shown as
        // "¥ 200".
        moneyTv.setText("¥ " + orderDetail.getSupply().getMoney());
        desTv.setText(orderDetail.getCancel_reason());
        numberTv.setText(orderDetail.getSerial_number());
        timeTv.setText(orderDetail.getCancel_time());
        l.a(this).a(orderDetail.getOther_user().getAvatar()).d().a(bottomDataImg);
        bottomDataNameTv.setText(orderDetail.getOther_user().getNickname());
        bottomDataPhoneTv.setText(orderDetail.getOther_user().getMobile());
    }

    public void phoneClick(View view) {
        if (orderDetail != null) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
            // until the user confirms it; the tel: URI carries the other user's mobile exactly as
            // returned.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + orderDetail.getOther_user().getMobile());
            intent.setData(data);
            startActivity(intent);
        }
    }

    public void messageClick(View view) {
        if (orderDetail != null) {
            Intent intent = new Intent(this, ChatActivity.class);
            // The chat screen receives the other user's umeng id under the "userId" key.
            intent.putExtra("userId", orderDetail.getOther_user().getUmeng_id());
            startActivity(intent);
        }

    }
}
