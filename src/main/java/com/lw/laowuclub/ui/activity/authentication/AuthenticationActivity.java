/*
 * Shows whether the user's personal and company verification are done, under review, failed or not
 * submitted, and opens the screens where each is handled. The user record arrives in the "data"
 * extra and is passed on unchanged to the personal and company verification screens. The status
 * query runs on every resume, so the labels refresh after returning from those screens. Its
 * callback always dismisses the loading indicator that loadData shows.
 */
package com.lw.laowuclub.ui.activity.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.MyEntity;
import com.lw.laowuclub.net.entity.ProveStatusEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.company.CompanySetUpActivity;

/*
* 认证用户
* */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.id_state_tv)
    TextView idStateTv;
    @BindView(R.id.company_state_tv)
    TextView companyStateTv;
    @BindView(R.id.company_page_state_tv)
    TextView companyPageStateTv;

    private MyApi myApi;
    private MyEntity entity;

    @Override
    protected void initVariables() {
        // Read once here and forwarded under the same "data" key in onViewClicked.
        entity = (MyEntity) getIntent().getSerializableExtra("data");
        myApi = new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("认证用户");
    }

    @Override
    protected void loadData() {
        myApi.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on each resume rather than once in loadData, so a submission made on a child
        // screen shows up on return.
        proveStatusApi();
    }

    //查询个人 企业认证的状态
    private void proveStatusApi() {
        myApi.proveStatusApi(new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object e, String msg) {
                applyProveStatus(isSuccess, (ProveStatusEntity) e, msg);
            }

            public void applyProveStatus(boolean isSuccess, ProveStatusEntity e, String msg) {
                // On failure the labels keep their previous text, and the loading indicator is
                // still dismissed below.
                if (isSuccess) {
                    setStateStr(idStateTv, e.getPerson());
                    setStateStr(companyStateTv, e.getCompany());
                }
                myApi.dismissLoading();
            }
        });
    }

    //设置认证的状态
    private void setStateStr(TextView tv, String state) {
        // Maps the server code to a label: "1" done, "0" under review, "-1" failed; any other
        // value, e.g. "2", falls through to not submitted.
        if (state.equals("1")) {
            tv.setText("已完成");
        } else if (state.equals("0")) {
            tv.setText("审核中");
        } else if (state.equals("-1")) {
            tv.setText("审核失败");
        } else {
            tv.setText("未提交");
        }
    }

    /**
     * The personal and company rows pass the user record in a Bundle under "data"; the company
     * page row passes nothing.
     */
    @OnClick({R.id.id_cs_layout, R.id.company_cs_layout, R.id.company_page_cs_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cs_layout://个人认证
                Bundle b = new Bundle();
                b.putSerializable("data", entity);
                startActivityClass(b, AuthenticationIdActivity.class);
                break;
            case R.id.company_cs_layout://企业认证
                Bundle b1 = new Bundle();
                b1.putSerializable("data", entity);
                startActivityClass(b1, AuthenticationCompanyActivity.class);
                break;
            case R.id.company_page_cs_layout://企业页面配置
                startActivityClass(CompanySetUpActivity.class);
                break;
        }
    }
}
