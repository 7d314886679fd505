/*
 * Lets the user pick a sex, marking the current one from the "sex" extra and posting a change only
 * when the tapped option differs. A value of "1" marks the man row, and any other value marks the
 * woman row. Both click handlers share postProfileApi, which finishes the screen on success.
 */
package com.lw.laowuclub.ui.activity.my;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.HashMap;

/**
 * 性别选择
 */

public class MySexActivity extends BaseActivity {
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.man_tv)
    TextView manTv;
    @BindView(R.id.woman_tv)
    TextView womanTv;

    /**
     * Holds the value given by the intent and is never updated after a post; the screen finishes
     * on success instead.
     */
    private String sex;
    private MyApi myApi;
    @OnClick(R.id.man_tv)
    public void manClick() {
        // Tapping the already-selected man row does nothing.
        if (!sex.equals("1")){
            HashMap params=new HashMap();
            params.put("sex","1");
            postProfileApi(params);
        }
    }

    @OnClick(R.id.woman_tv)
    public void womanClick() {
        // This mirrors the man rule: woman counts as selected for any value but "1", so this
        // handler posts "2" only when the current value is "1".
        if (sex.equals("1")){
            HashMap params=new HashMap();
            params.put("sex","2");
            postProfileApi(params);
        }
    }

    @Override
    protected void initVariables() {
        sex=getIntent().getStringExtra("sex");
        myApi=new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_sex;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("性别");

        if (sex.equals("1")){
            ViewHelper.setCompoundDrawable(manTv, R.mipmap.icon_picture_gou, 2);
        }else {
            ViewHelper.setCompoundDrawable(womanTv, R.mipmap.icon_picture_gou, 2);
        }
    }

    @Override
    protected void loadData() {

    }

    private void postProfileApi(HashMap params){
        myApi.showLoading();
        myApi.postProfileApi(params, new RxView() {
            @Override
            public void onResponse(boolean b, Object o, String s) {
                // Loading is dismissed either way; on failure the screen stays open and sex is
                // unchanged, so the user may tap again.
                myApi.dismissLoading();
                if (b){
                    ToastUtils.show("保存成功");
                    finish();
                }
            }
        });
    }
}
