/*
 * Lets the user pick up to three identity tags and enter a signature, then posts both as a profile
 * update. initVariables reads the mode from the "type" extra: with 0 the selection starts empty,
 * otherwise it is pre-filled from the "tags" and "signature" extras. loadData fetches the tag
 * list, and addFlexItemView adds one toggleable chip per tag, marking the ones already in
 * roleSelectList. roleSelectList is the shared state: chip clicks add to and remove from it, and
 * onViewClicked joins it into a comma-separated string. A successful post always closes the
 * screen; in mode 0 it first saves the session from the "data" LoginEntity and opens MainActivity.
 */
package com.lw.laowuclub.ui.activity.register;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.LoginEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.ui.method.PushAliasHelper;
import com.lw.laowuclub.utils.ActivityStack;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class IdentityActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout flexBoxLayout;
    @BindView(R.id.edit_text)
    EditText editText;

    /**
     * Pixel sizes are resolved once from dimension resources; dp10 is the chip margin, and dp14 is
     * the horizontal chip padding, halved for the vertical padding.
     */
    private int dp10;
    private int dp14;
    private MyApi myApi;
    private String signature;
    private ArrayList<String> roleSelectList;
    private LoginEntity loginEntity;
    /**
     * The mode comes from the "type" extra. 0 means a successful post also completes the login;
     * any other value only posts and closes.
     */
    private int type;

    @Override
    protected void initVariables() {
        dp10 = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        dp14 = getResources().getDimensionPixelOffset(R.dimen.dp_14);
        myApi = new MyApi(this);

        type = getIntent().getIntExtra("type", 0);
        if (type != 0) {
            roleSelectList = getIntent().getStringArrayListExtra("tags");
            signature = getIntent().getStringExtra("signature");
        } else {
            roleSelectList = new ArrayList<>();
        }

        // Read in both modes, but used only when type is 0, to finish the login.
        loginEntity = (LoginEntity) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_identity;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("身份选择");
        titleLayoutTvRight.setText("完成");
        titleLayoutTvRight.setVisibility(View.VISIBLE);

        // signature is set only when type is non-zero, so in mode 0 the field starts empty.
        if (!TextUtils.isEmpty(signature)) {
            editText.setText(signature);
            editText.setSelection(signature.length());
        }
    }

    @Override
    protected void loadData() {
        getIdentityTagsApi();
    }

    @OnClick(R.id.title_layout_tv_right)
    public void onViewClicked() {
        // An empty selection blocks the request; chip clicks cap the selection at three, so
        // between 1 and 3 tags are sent.
        if (roleSelectList.size() == 0) {
            ToastUtils.show("请选择您的身份");
        } else {
            // A comma is appended after each tag and the last one is then cut: ["a","b"] gives
            // "a,b," and then "a,b". The size check above keeps the string non-empty, so the
            // substring end is never negative.
            String tags = "";
            for (String string : roleSelectList) {
                tags += string + ",";
            }
            tags = tags.substring(0, tags.length() - 1);
            HashMap map = new HashMap();
            map.put("tags", tags);
            map.put("signature", editText.getText().toString());
            postProfileApi(map);
        }
    }

    private void getIdentityTagsApi() {
        // The loading indicator is dismissed in the callback whether or not the call succeeds; on
        // failure no chips are added.
        myApi.showLoading();
        myApi.getIdentityTagsApi(new RxView<ArrayList<String>>() {
            @Override
            public void onResponse(boolean success, ArrayList<String> data, String msg) {
                myApi.dismissLoading();
                if (success) {
                    // Chips are added in the order the server returns the tags.
                    for (String string : data) {
                        addFlexItemView(string);
                    }
                }
            }
        });
    }

    private void postProfileApi(HashMap map) {
        myApi.showLoading();
        myApi.postProfileApi(map, new RxView<Object>() {
            @Override
            public void onResponse(boolean success, Object data, String msg) {
                myApi.dismissLoading();
                if (success) {
                    // This mirrors the complete-profile branch of LoginActivity.loginApi: it sets
                    // the token, writes the login flag, IM credentials, user id and token to
                    // SpUtils, registers the push alias, logs into IM and opens MainActivity. It
                    // also finishes PerfectDataActivity so that screen is not left on the stack.
                    if (type == 0) {
                        AppConstants.token  = loginEntity.getToken();
                        ToastUtils.show("登录成功");
                        SpUtils.put(AppConstants.loginFlagKey, true);
                        SpUtils.put("umeng_id", loginEntity.getUmeng_id());
                        SpUtils.put("umeng_pw", loginEntity.getUmeng_pw());
                        SpUtils.put("user_id", loginEntity.getUid());
                        SpUtils.put("token", loginEntity.getToken());

                        PushAliasHelper.addAlias(loginEntity.getUid());
                        ImManager.getInstance().login2(loginEntity.getUmeng_id(), loginEntity.getUmeng_pw());

                        startActivityClass(MainActivity.class);
                        ActivityStack.getInstance().finishActivity(PerfectDataActivity.class);
                    }
                    // On failure the screen stays open with the loading indicator already
                    // dismissed, and msg is not shown.
                    finish();
                }
            }
        });
    }

    private void addFlexItemView(String industry) {
        final TextView tv = new TextView(this);
        tv.setText(industry);
        tv.setPadding(dp14, dp14 / 2, dp14, dp14 / 2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // A linear scan using equals marks a chip as selected when its text matches a pre-filled
        // tag exactly.
        boolean selected = false;
        for (String string : roleSelectList) {
            if (string.equals(industry)) {
                selected = true;
                break;
            }
        }

        if (selected) {
            tv.setBackgroundResource(R.drawable.corners16_ff57bg);
            tv.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            tv.setBackgroundResource(R.drawable.corners16_f5f7bg);
            tv.setTextColor(getResources().getColor(R.color.color63));
        }
        // The view tag holds the chip's current selected state as a Boolean. The click listener
        // reads and flips it, so it must be set before the listener can fire.
        tv.setTag(selected);
        tv.setIncludeFontPadding(false);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = (boolean) tv.getTag();
                String text = tv.getText().toString();
                if (flag) {
                    tv.setBackgroundResource(R.drawable.corners16_f5f7bg);
                    tv.setTextColor(getResources().getColor(R.color.color63));
                    // Removes the entry by its text value, not by its position.
                    roleSelectList.remove(text);
                } else {
                    // With three tags already selected, tapping a fourth shows a toast and returns
                    // before the tag flips, so the chip stays unselected.
                    if (roleSelectList.size() == 3) {
                        ToastUtils.show("最多可选3种身份");
                        return;
                    } else {
                        tv.setBackgroundResource(R.drawable.corners16_ff57bg);
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        roleSelectList.add(text);
                    }
                }
                tv.setTag(!flag);
            }
        });
        // Each chip wraps its content and gets a dp10 margin on every side inside the flexbox.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp10, dp10, dp10, dp10);
        flexBoxLayout.addView(tv, layoutParams);
    }
}
