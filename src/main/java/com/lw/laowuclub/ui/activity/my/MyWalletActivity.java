/*
 * Shows the wallet balance, fetched in loadData through MyApi, and opens MyBalanceActivity from
 * the right title button. initVariables creates myApi before loadData uses it.
 */
package com.lw.laowuclub.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.TextSpanUtils;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.balance_tv)
    TextView balanceTv;

    private MyApi myApi;
    @OnClick(R.id.title_layout_tv_right)
    public void rightClick() {
        // The title button labelled "明细" opens MyBalanceActivity.
        startActivityClass(MyBalanceActivity.class);
    }


    @Override
    protected void initVariables() {
        myApi=new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("我的钱包");
        titleLayoutTvRight.setText("明细");
        titleLayoutTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        getUserBalanceApi();
    }

    // 我的钱包余额接口
    private void getUserBalanceApi(){
        myApi.showLoading();
        myApi.getUserBalanceApi(new RxView<String>() {
            @Override
            public void onResponse(boolean b, String s, String s1) {
                if (b){
                    // The balance string is prefixed with ¥, and the 0 to 1 range passed to
                    // sizeSpan covers only that sign, e.g. "12.50" becomes "¥12.50" with the ¥
                    // sized by sp_18.
                    balanceTv.setText(TextSpanUtils.sizeSpan("¥"+s,0,1,R.dimen.sp_18));
                }
                myApi.dismissLoading();
            }
        });
    }

}
