/*
 * Shows the rejected personal verification. The name and ID come from the "name" and "id" intent
 * extras, and the reason from "handle_result". nextClick opens the photo-based form again and
 * closes this screen.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;

/**
 * 个人信息认证未通过
 */

public class AuthenticationGrNo2Activity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.id_cord_tv)
    TextView idCordTv;
    @Bind(R.id.msg_tv)
    TextView msgTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so BaseActivity's onCreate already sees false.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_gr_no2);
        ButterKnife.bind(this);
        setLeftVisible(this);
        showData();
    }

    public void showData() {
        allTitleNameTv.setText("个人信息认证");
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        // The extras are shown as given; a missing extra gives null, which clears the text view.
        nameTv.setText(name);
        idCordTv.setText(id);
        String handleResult = getIntent().getStringExtra("handle_result");
        // The reason line, with its prefix, appears only when "handle_result" is non-empty.
        if (!TextUtils.isEmpty(handleResult)) {
            msgTv.setText("原因：" + handleResult);
        }
    }

    @OnClick(R.id.next_tv)
    public void nextClick() {
        // Finishing means Back from the new form does not return to this rejection screen.
        startActivity(new Intent(this, AuthenticationGr2Activity.class));
        finish();
    }
}
