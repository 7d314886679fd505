/*
 * Shows a business's address and lets admins edit it. The caller supplies the "id", "address" and
 * "is_admin" extras, and the text field is prefilled with the address. The right title view saves
 * through ApiClient2.updateAddress. A successful save sets RESULT_OK and finishes, which makes
 * BusinessActivity reload. Non-admins get a non-focusable field and a right view whose click does
 * nothing.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.ToastUtil;

public class BusinessAddressActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.edit_text)
    EditText editText;

    private String address;
    private int isAdmin;
    private String businessId;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_address);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        allTitleNameTv.setText("企业地址");
        setLeftVisible(this);

        businessId = getIntent().getStringExtra("id");
        address = getIntent().getStringExtra("address");
        // is_admin defaults to 0, so a missing extra leaves the screen read-only.
        isAdmin = getIntent().getIntExtra("is_admin", 0);
        loadingDialog = new LoadingDialog(this);

        editText.setText(address);
        if (isAdmin == 1) {
            allTitleRightTv.setText("确定");
            // Puts the cursor after the existing text. The guard keeps address.length() from
            // running on a null address.
            if (!TextUtils.isEmpty(address)) {
                editText.setSelection(address.length());
            }
        } else {
            editText.setFocusable(false);
        }
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        if (isAdmin == 1) {
            String strAddress = editText.getText().toString();
            // Empty input is refused with a prompt, but whitespace-only text passes this check.
            if (TextUtils.isEmpty(strAddress)) {
                ToastUtil.makeToast(this, "请输入企业地址");
            } else {
                saveAddress(strAddress);
            }
        }
    }

    //保存
    private void saveAddress(String strAddress) {
        loadingDialog.show();
        ApiClient2.getInstance(this).updateAddress(businessId, strAddress, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(BusinessAddressActivity.this, "编辑成功");
                    // RESULT_OK is what BusinessActivity's REQUEST_REFRESH branch needs before it
                    // reloads. On failure the screen stays open for another try.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(BusinessAddressActivity.this, result);
                }
            }
        });
    }
}
