/*
 * Password step of registration: a watcher shades next_tv by the same six-character minimum that
 * nextClick enforces before moving on.
 */
package com.lw.laowuclub.ui.activity.register;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.TextWatcherListener;
import com.lw.laowuclub.net.entity.LoginEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.TextWatcherAdapter;
import com.lw.laowuclub.utils.ToastUtils;

/**
 * Accepts any text of at least six characters, then opens PerfectDataActivity with an empty
 * LoginEntity (that screen reads its fields from "data").
 */
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.next_tv)
    TextView nextTv;



    /**
     * Nothing is read from the launching intent; this override and loadData are left empty.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initViews() {
        titleLayoutTv.setText("创建密码");
        setLeftBackClick(titleLayoutLeftImg);
        editText.addTextChangedListener(new TextWatcherAdapter(new TextWatcherListener() {
            @Override
            public void afterTextChanged(String s) {
                // Only the background changes, and the button stays clickable. Example: "abc12" (5
                // characters) gives the light background, while "abc123" gives the blue one.
                if(TextUtils.isEmpty(s) || s.length()<6){
                    nextTv.setBackgroundResource(R.drawable.corners_light_blue_bg);
                }else{
                    nextTv.setBackgroundResource(R.drawable.corners_blue_bg);
                }
            }
        }));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.next_tv)
    public void nextClick(){
        String str = editText.getText().toString();
        // The length check is repeated here because the watcher does not block taps. A short entry
        // only shows a toast.
        if(TextUtils.isEmpty(str) || str.length()<6){
            ToastUtils.show("请设置正确的密码");
            return;
        }

        startActivity(new Intent(this, PerfectDataActivity.class).putExtra("data", new LoginEntity()));
    }
}
