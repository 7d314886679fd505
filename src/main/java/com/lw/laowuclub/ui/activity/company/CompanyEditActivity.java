/*
 * Edits one text field of a company: the full name when the "type" extra is 1, the business scope
 * when it is 2. Intent extras give the type, the company id and the current text, which prefills
 * the box. Tapping the right title label checks the text, puts it into the matching body field and
 * posts it; on success it posts CompanyUpdateEvent, shows a toast and closes.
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

public class CompanyEditActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_text)
    EditText editText;

    /**
     * Chooses both the heading and the body field to fill; any value other than 1 or 2 leaves
     * title null and fills neither field.
     */
    private int type;
    private String title;
    private String id;
    private String content;
    /**
     * Built once with the company id; the edited field is filled only when save is tapped.
     */
    private CompanyEditBody body;
    private CompanyApi companyApi;

    @Override
    protected void initVariables() {
        body = new CompanyEditBody();
        companyApi = new CompanyApi(this);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        body.setCompanyid(id);
        if (type == 1) {
            title = "企业全称";
        } else if (type == 2) {
            title = "业务内容";
        }
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_company_edit;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("保存");
        titleTv.setText(title);
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            // Places the cursor after the prefilled text.
            editText.setSelection(content.length());
        }
    }

    private void postCompanyEditApi() {
        companyApi.showLoading();
        companyApi.postCompanyEditApi(body, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String msg) {
                // On failure the screen stays open with its text, and the loading dialog is
                // dismissed on both paths.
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
                // Empty input is rejected with a toast that names the field from title, and no
                // request is sent.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("请输入" + title);
                } else {
                    if (type == 1) {
                        body.setName(text);
                    } else if (type == 2) {
                        body.setScope(text);
                    }
                    postCompanyEditApi();
                }
                break;
        }
    }
}
