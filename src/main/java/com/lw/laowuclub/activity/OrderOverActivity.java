/*
 * Sets up the order-over screen: onCreate binds the views, then initView turns on the back control
 * and sets the title text and right icon. A tap on the refund view opens OrderRefundActivity.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;

public class OrderOverActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_img)
    ImageView allTitleRightImg;
    @Bind(R.id.lr_tv)
    TextView lrTv;
    @Bind(R.id.zr_dbj_tv)
    TextView zrDbjTv;
    @Bind(R.id.gr_dbj_tv)
    TextView grDbjTv;
    @Bind(R.id.zr_dbj_ze_tv)
    TextView zrDbjZeTv;
    @Bind(R.id.gr_dbj_ze_tv)
    TextView grDbjZeTv;
    @Bind(R.id.gr_xq)
    TextView grXq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_over);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("订单详情");
        allTitleRightImg.setImageResource(R.drawable.icon_ash_move);
    }


    @OnClick(R.id.order_refund_tv)
    public void refundClick() {
        // No extras are put on the intent, so OrderRefundActivity gets no order data from here.
        startActivity(new Intent(OrderOverActivity.this, OrderRefundActivity.class));
    }
}
