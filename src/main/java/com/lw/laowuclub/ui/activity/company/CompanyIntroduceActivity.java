/*
 * Edits a company's introduction text: the intent gives the company id and the current intro,
 * which prefills the box. Tapping the right title label rejects empty input with a toast,
 * otherwise sets the intro on the body and posts it through postCompanyEditApi. On success it
 * posts CompanyUpdateEvent, shows a toast and closes the screen.
 */
package com.lw.laowuclub.ui.activity.company;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.event.CompanyUpdateEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.CompanyApi;
import com.lw.laowuclub.net.body.CompanyEditBody;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CompanyIntroduceActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.edit_text)
    EditText editText;

    private String id;
    private String content;
    /**
     * Holds the company id from the start; the intro is added only when save is tapped.
     */
    private CompanyEditBody body;
    private CompanyApi companyApi;

    @Override
    protected void initVariables() {
        body = new CompanyEditBody();
        companyApi = new CompanyApi(this);
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        body.setCompanyid(id);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_company_introduce;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("保存");
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            // Moves the cursor to the end of the prefilled intro.
            editText.setSelection(content.length());
        }
    }

    private void postCompanyEditApi() {
        companyApi.showLoading();
        companyApi.postCompanyEditApi(body, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String msg) {
                // A failed save leaves the screen open, and the loading dialog is dismissed on
                // both paths.
                if (isSuccess) {
                    EventBus.getDefault().post(new CompanyUpdateEvent());
                    ToastUtils.show("保存成功");
                    finish();
                }
                companyApi.dismissLoading();
            }
        });
    }

    @OnClick({R.id.title_layout_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_layout_tv_right:
                String text = editText.getText().toString();
                // Empty input sends no request, only a toast.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("请输入企业介绍");
                } else {
                    body.setIntro(text);
                    postCompanyEditApi();
                }
                break;
        }
    }
}
