/*
 * Shows an approved review result. The title and status text are chosen by the "type" extra, and
 * the company name comes from the intent. updateViews also keeps the "companyid" extra, which
 * nextClick forwards as "id" to BusinessActivity. Unlike the rejection screen, this one stays open
 * underneath.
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
 * 企业派遣资质认证通过
 */
public class AuthenticationQyOkActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.company_tv)
    TextView companyTv;
    @Bind(R.id.type_tv)
    TextView typeTv;
    private int type;
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_qy_ok);
        ButterKnife.bind(this);
        setLeftVisible(this);
        updateViews();
    }

    public void updateViews() {
        // Type 0, which is also the default when the extra is absent, keeps typeTv's layout text.
        // Any other value replaces it with the string_authentication_zj_ok resource.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            allTitleNameTv.setText("企业派遣资质认证");
        } else {
            allTitleNameTv.setText("中介信息认证");
            typeTv.setText(getResources().getString(R.string.string_authentication_zj_ok));
        }
        String companyName = getIntent().getStringExtra("company_name");
        // Stays null if the caller omitted the extra, and nextClick forwards it unchanged.
        companyId = getIntent().getStringExtra("companyid");
        if (!TextUtils.isEmpty(companyName)) {
            companyTv.setText(companyName);
        }
    }

    /**
     * 开启业务
     */
    @OnClick(R.id.next_tv)
    public void nextClick() {
        startActivity(new Intent(this, BusinessActivity.class)
                .putExtra("id", companyId));
    }
}
