/*
 * Collects a mobile number and hands it to VerificationCodeActivity under the "mobile" extra.
 * initViews sets the title and back button, makes part of the description text clickable, and
 * watches the number field. The get-code button's background turns to the stronger drawable only
 * while the text is exactly 11 characters long. The button stays clickable either way, and its
 * handler forwards whatever text the field holds, with no length check of its own.
 */
package com.lw.laowuclub.ui.activity.register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.ClickableSpanListener;
import com.lw.laowuclub.interfaces.TextWatcherListener;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.method.TextWatcherAdapter;

public class BindingMobileActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.mobile_edit)
    EditText mobileEdit;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_binding_mobile;
    }

    @Override
    protected void initViews() {
        titleLayoutTv.setText("绑定手机号");
        setLeftBackClick(titleLayoutLeftImg);

        // From character index 9 onward, desTv's text becomes a red clickable span; the -1 end
        // value is passed unchanged to TextSpanUtils.
        TextSpanUtils.setClickSpanRange(desTv, 9, -1, R.color.colorRed, new ClickableSpanListener() {
            @Override
            public void onClick(View tv, String content) {
                startActivityClass(BindingMobileActivity.class);
            }
        });

        mobileEdit.addTextChangedListener(new TextWatcherAdapter(new TextWatcherListener() {
            @Override
            public void afterTextChanged(String s) {
                // The length test only changes the look: 10 characters keep the light background,
                // 11 switch to the blue one, and 12 fall back to light.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    getCodeTv.setBackgroundResource(R.drawable.corners_blue_bg);
                } else {
                    getCodeTv.setBackgroundResource(R.drawable.corners_light_blue_bg);
                }
            }
        }));
    }

    @Override
    protected void loadData() {

    }

    /**
     * Runs through the click listener that BindingMobileActivity_ViewBinding attaches to
     * get_code_tv; an empty field still sends an empty "mobile" extra.
     */
    @OnClick(R.id.get_code_tv)
    public void getCodeClick() {
        String mobile = mobileEdit.getText().toString();
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }
}
