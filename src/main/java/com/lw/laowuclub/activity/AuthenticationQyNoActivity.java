/*
 * Shows a rejected review result. Its wording depends on the integer "type" extra, and it also
 * shows the optional company name and reason extras. updateViews stores type in a field. nextClick
 * reads that field to reopen the matching form, AuthenticationQyActivity for 0 and
 * AuthenticationZjActivity otherwise, and then closes this screen.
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
 * 企业派遣资质认证失败
 */
public class AuthenticationQyNoActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.company_tv)
    TextView companyTv;
    @Bind(R.id.msg_tv)
    TextView msgTv;
    @Bind(R.id.type_top_tv)
    TextView typeTopTv;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_qy_no);
        ButterKnife.bind(this);
        setLeftVisible(this);
        updateViews();
    }

    public void updateViews() {
        // A missing extra defaults to 0; any non-zero value selects the other title and status
        // text.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            allTitleNameTv.setText("企业派遣资质认证");
        } else {
            allTitleNameTv.setText("中介信息认证");
            typeTopTv.setText("中介信息审核未通过");
        }
        String companyName = getIntent().getStringExtra("company_name");
        // An empty or missing name or reason keeps the layout's own text instead of showing a
        // blank line.
        if (!TextUtils.isEmpty(companyName)) {
            companyTv.setText(companyName);
        }
        String result = getIntent().getStringExtra("handle_result");
        if (!TextUtils.isEmpty(result)) {
            msgTv.setText("原因：" + result);
        }
    }

    /**
     * 修改信息
     */
    @OnClick(R.id.next_tv)
    public void nextClick() {
        if (type == 0) {
            startActivity(new Intent(this, AuthenticationQyActivity.class));
        } else {
            startActivity(new Intent(this, AuthenticationZjActivity.class));
        }
        // Finishing removes this result screen from the back stack, so pressing back on the
        // reopened form does not return here.
        finish();
    }
}
