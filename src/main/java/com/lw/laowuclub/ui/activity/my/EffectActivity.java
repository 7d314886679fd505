/*
 * Shows a screen with a back button and a fixed title. initViews wires the back click and sets the
 * title text, while initVariables and loadData do nothing.
 */
package com.lw.laowuclub.ui.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.BaseActivity;

public class EffectActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_effect;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("获取影响力");
    }

    @Override
    protected void loadData() {

    }

}
