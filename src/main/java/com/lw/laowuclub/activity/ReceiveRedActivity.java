/*
 * Shows the details of one red packet passed in by the launching intent, choosing among three
 * panels by whether the current user sent it and by its status string. onCreate inflates the
 * layout, binds the views through the generated binder, then fills them in showRedPacket. The
 * packet is kept in redPacket so seeClick can later pick a user from it. The title closes the
 * screen and the withdrawals view opens WithdrawalsActivity.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.TypeRedData;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.view.CircularImage;

/**
 * 接收红包详情
 */

public class ReceiveRedActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.header_img)
    CircularImage headerImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.others_lin)
    LinearLayout othersLin;
    @Bind(R.id.my_header_img)
    CircularImage myHeaderImg;
    @Bind(R.id.my_name_tv)
    TextView myNameTv;
    @Bind(R.id.my_lin)
    LinearLayout myLin;
    @Bind(R.id.no_receive_des_tv)
    TextView noReceiveDesTv;
    @Bind(R.id.no_receive_time_tv)
    TextView noReceiveTimeTv;
    @Bind(R.id.no_receive_lin)
    LinearLayout noReceiveLin;
    @Bind(R.id.my_time_tv)
    TextView myTimeTv;
    @Bind(R.id.my_money_tv)
    TextView myMoneyTv;

    /**
     * Set only in showRedPacket; seeClick reads it, so seeClick assumes onCreate has already run.
     */
    private TypeRedData redPacket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_red);
        // Binding must come before showRedPacket, which writes to the bound views.
        ButterKnife.bind(this);

        showRedPacket();
    }

    private void showRedPacket() {
        allTitleNameTv.setText("红包详情");

        // The launching intent must carry a TypeRedData under "data"; without it the next line
        // fails on null.
        redPacket = (TypeRedData) getIntent().getSerializableExtra("data");
        desTv.setText(redPacket.getRemarks());
        l.a(this).a(redPacket.getFrom_user().getAvatar()).d().a(headerImg);
        // The nickname is shown with 的红包 appended, so a nickname X reads X的红包.
        nameTv.setText(redPacket.getFrom_user().getNickname());
        nameTv.append("的红包");

        // Sender is the current user and status is "1": the others panel is hidden and the waiting
        // panel shows the amount and the creation time.
        if (redPacket.getFrom_user().getUid().equals(MyData.uid) && redPacket.getStatus().equals("1")) {
            othersLin.setVisibility(View.GONE);
            noReceiveLin.setVisibility(View.VISIBLE);

            noReceiveDesTv.setText("红包金额" + redPacket.getMoney() + "元，等待对方领取");
            noReceiveTimeTv.setText(DateUtils.getDateToString(redPacket.getCreate_time()));
        } else if (redPacket.getFrom_user().getUid().equals(MyData.uid) && redPacket.getStatus().equals("2")) {
            othersLin.setVisibility(View.GONE);
            myLin.setVisibility(View.VISIBLE);

            l.a(this).a(redPacket.getTo_user().getAvatar()).d().a(myHeaderImg);
            myNameTv.setText(redPacket.getTo_user().getNickname());

            myTimeTv.setText(DateUtils.getDateToString(redPacket.getConfirm_time()));
            myMoneyTv.setText("¥ "+redPacket.getMoney());
        } else {
            moneyTv.setText("¥ "+redPacket.getMoney());
            timeTv.setText(DateUtils.getDateToString(redPacket.getCreate_time()));
        }
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.withdrawals_tv)
    public void withdrawalsClick(){
        startActivity(new Intent(this, WithdrawalsActivity.class));
    }

    /**
     * Sends from_user when the current user is the sender and to_user otherwise, wrapped in a
     * Bundle under "data", to RedRecordActivity.
     */
    public void seeClick(View view) {
        Bundle bundle = new Bundle();
        if(redPacket.getFrom_user().getUid().equals(MyData.uid)){
            bundle.putSerializable("data",redPacket.getFrom_user());
        } else {
            bundle.putSerializable("data",redPacket.getTo_user());
        }
        startActivity(new Intent(this,RedRecordActivity.class).putExtras(bundle));
    }
}
