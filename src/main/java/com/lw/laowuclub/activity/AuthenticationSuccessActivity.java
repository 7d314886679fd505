/*
 * Shows the result screen that follows an authentication submission, titling it by the integer
 * "type" extra of the launching intent.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;

/**
 * 认证成功
 *
 */
public class AuthenticationSuccessActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_success);
        // Binding has to come after setContentView so the title view exists; otherwise the
        // required-view lookup fails.
        ButterKnife.bind(this);
        setLeftVisible(this);
        // A missing extra defaults to 0, so any value other than 1 (for example 0 or 2) gets the
        // personal title.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            //企业信息认证
            allTitleNameTv.setText("企业信息认证");
        } else {
            //个人信息认证
            allTitleNameTv.setText("个人信息认证");
        }
    }
}
