/*
 * Lets the user find another user by mobile number or open the contacts screen. Input arrives two
 * ways: through afterTextChanged as the user types and through onKey on Enter. Both validate the
 * number and call searchFriend, which shows a loading dialog, calls FriendApi.searchUser and opens
 * AddFriendDialog for the first match. A layout listener shows or hides the search label and the
 * cursor with the keyboard while the field is empty. The contacts button asks for the contacts
 * permission before starting MailActivity.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MailData;
import com.lw.laowuclub.dialog.AddFriendDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.RxPermissionsUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddFriendActivity extends BaseActivity implements TextWatcher, View.OnKeyListener {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.search_tv)
    TextView searchTv;

    /**
     * Shared by every searchFriend callback for parsing the result list.
     */
    private Gson gson;
    /**
     * Shown when a search starts and dismissed at the top of its callback, whatever the result
     * code.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("添加朋友");

        editText.addTextChangedListener(this);
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        editText.setOnKeyListener(this);

        // Runs on every layout pass of the root view, which includes the keyboard opening or
        // closing.
        editText.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once the field holds text, the cursor and the label keep their last state.
                if (editText.getText().toString().length() > 0) {

                } else {
                    boolean isShow = WindowManagerUtil.isKeyboardShown(editText.getRootView());
                    if (isShow) {
                        editText.setCursorVisible(true);
                        searchTv.setVisibility(View.GONE);
                    } else {
                        editText.setCursorVisible(false);
                        searchTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.mail_tv)
    public void mailClick() {
        MobclickAgentUtil.setMobclickAgent(this, "c_1002");
        //读取通讯录
        RxPermissionsUtils.getRxPermissions(this).request(RxPermissionsUtils.READ_CONTACTS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        onPermissionResult(granted);
                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            startActivity(new Intent(AddFriendActivity.this, MailActivity.class));
                        } else {
                            ToastUtil.makeToast(AddFriendActivity.this, "读取通讯录需要相关权限，请在应用管理中打开并重试");
                        }
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        // Clearing the field does nothing.
        if (TextUtils.isEmpty(phone)) {

        } else {
            // A search fires only when the text is a valid mobile number of exactly 11 characters.
            // For example, typing the eleventh digit of a valid number searches at once, and each
            // later edit that keeps a valid 11-character value searches again.
            if (DateUtils.isMobileNO(phone) &&
                    phone.length() == 11) {
                //手机号信息有效
                searchFriend(phone);
            } else {
                // Shorter partial input stays silent. Only an invalid 11-character value gets the
                // toast, and longer input gets none.
                if (phone.length() == 11) {
                    ToastUtil.makeToast(this, "请输入正确的手机号");
                }
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a key-up of Enter counts here, and unlike afterTextChanged, an invalid value of any
        // length gets the toast.
        if (event != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String phone = editText.getText().toString();
                    if (DateUtils.isMobileNO(phone) &&
                            phone.length() == 11) {
                        //手机号信息有效
                        searchFriend(phone);
                    } else {
                        ToastUtil.makeToast(this, "请输入正确的手机号");
                    }
                }
            }
        }
        // Returning false lets the field still handle the key itself.
        return false;
    }

    private void searchFriend(String phone) {
        loadingDialog.show();
        FriendApi.getInstance(this).searchUser(phone, new ResultCallback() {
            @Override
            public void getResult(String result, int errorCode) {
                loadingDialog.dismiss();
                if (errorCode == 200) {
                    // Only the first match is shown, and an empty list shows nothing.
                    ArrayList<MailData> mailDatas = GsonUtil.fromJsonList(gson, result, MailData.class);
                    if (mailDatas.size() > 0) {
                        new AddFriendDialog(AddFriendActivity.this, mailDatas.get(0)).show();
                    }
                } else {
                    ApiErrorHandler.showError(AddFriendActivity.this, result);
                }
            }
        });
    }
}
