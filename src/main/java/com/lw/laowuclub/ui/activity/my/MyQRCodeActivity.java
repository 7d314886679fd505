/*
 * Shows the user's avatar, name, and company plus role from a MyEntity passed as "data";
 * initVariables must read it before initViews fills the views.
 */
package com.lw.laowuclub.ui.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.MyEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.view.SquareImageView;
import com.lw.laowuclub.utils.RoundedCornerTransform;

/**
 * 我的二维码
 */

public class MyQRCodeActivity extends BaseActivity {


    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.head_name_tv)
    TextView headNameTv;
    @BindView(R.id.head_des_tv)
    TextView headDesTv;
    @BindView(R.id.qr_img)
    SquareImageView qrImg;

    private MyEntity entity;
    @Override
    protected void initVariables() {
        // The entity is read once from the intent, and no network call is made because loadData is
        // empty.
        entity= (MyEntity) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("我的二维码");
        // The avatar128 image is loaded with rounded corners into headImg.
        ImageLoader.with(this)
                .load(entity.getAvatar128())
                .transform(new RoundedCornerTransform())
                .into(headImg);
        headNameTv.setText(entity.getRealname());
        // Company and role are joined with no separator, e.g. "公司A" and "经理" give "公司A经理".
        headDesTv.setText(entity.getCompany_name()+entity.getRole());
    }

    @Override
    protected void loadData() {

    }
}
