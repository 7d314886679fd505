/*
 * Edits one text field of the user's profile, chosen by the "type" intent extra, and posts it to
 * the server; the tribe types only retitle the screen and may prefill a group name. initVariables
 * reads the extras before initViews uses them to pick the title, button label and prefilled text.
 * rightClick sends the edited text through postProfileApi, which closes the screen once the server
 * reports success.
 */
package com.lw.laowuclub.ui.activity.my;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.ProfileEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的信息修改
 */

public class MyEditActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.des_tv)
    TextView desTv;

    /**
     * Intent extra that picks the screen mode; for profile fields it is also the key sent to the
     * server.
     */
    private String type;
    private MyApi myApi;
    /**
     * Current profile passed in as "data"; it is read only to prefill the field and to decide
     * whether desTv is shown.
     */
    private ProfileEntity entity;

    private Handler mHandler;

    // 群聊时需要
    private long tribeId;
    private String tribeName;
    private ArrayList<String> userList;
    @OnClick(R.id.title_layout_tv_right)
    public void rightClick() {
        String text=editText.getText().toString();
        HashMap params=new HashMap();
        // Empty input is rejected with a toast and nothing is sent; whitespace-only text has
        // nonzero length, so it is sent.
        if (TextUtils.isEmpty(text)){
            ToastUtils.show("内容不能为空");
        }else {
            // The type value is used as the field name, so type "dept" with text "销售" posts
            // {dept=销售}.
            params.put(type,text);
            postProfileApi(params);
        }
    }

    @Override
    protected void initVariables() {
        type=getIntent().getStringExtra("type");
        tribeId=getIntent().getLongExtra("tribeId",0);
        tribeName=getIntent().getStringExtra("tribeName");
        userList=getIntent().getStringArrayListExtra("users");
        entity = (ProfileEntity) getIntent().getSerializableExtra("data");

        // Tribe modes get a main-thread Handler; only the other modes create myApi.
        if (type.equals("tribe") || type.equals("editTribe")){
            mHandler=new Handler(Looper.getMainLooper());
        }else {
            myApi = new MyApi(this);
        }
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_edit;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTvRight.setVisibility(View.VISIBLE);

        if (type.equals("tribe")){
            titleLayoutTv.setText("群聊名称");
            titleLayoutTvRight.setText("创建");
        }else if (type.equals("editTribe")){
            titleLayoutTv.setText("群聊名称");
            titleLayoutTvRight.setText("修改");
            editText.setText(tribeName);
            editText.setSelection(tribeName.length());
        }else {
            // Every non-tribe mode shows a save label, and the field branches below then set the
            // title and prefill.
            titleLayoutTvRight.setText("保存");
        }

        if (type.equals("realname")){
            titleLayoutTv.setText("真实姓名");
            // The field is prefilled only when the stored value is non-empty, and the cursor is
            // placed after its last character.
            if (!TextUtils.isEmpty(entity.getRealname())){
                editText.setText(entity.getRealname());
                editText.setSelection(entity.getRealname().length());
            }
        }else if (type.equals("company_name")){
            titleLayoutTv.setText("公司");
            if (!TextUtils.isEmpty(entity.getCompany_name())){
                editText.setText(entity.getCompany_name());
                editText.setSelection(entity.getCompany_name().length());
            }
            // For company_name and role, desTv becomes visible when is_proved equals "1".
            if (entity.getIs_proved().equals("1")){
                desTv.setVisibility(View.VISIBLE);
            }
        }else if (type.equals("dept")){
            titleLayoutTv.setText("部门");
            if (!TextUtils.isEmpty(entity.getDept())){
                editText.setText(entity.getDept());
                editText.setSelection(entity.getDept().length());
            }
        }else if (type.equals("role")){
            titleLayoutTv.setText("职务");
            if (!TextUtils.isEmpty(entity.getRole())){
                editText.setText(entity.getRole());
                editText.setSelection(entity.getRole().length());
            }
            if (entity.getIs_proved().equals("1")){
                desTv.setVisibility(View.VISIBLE);
            }
        }else if (type.equals("address")){
            titleLayoutTv.setText("地址");
            if (!TextUtils.isEmpty(entity.getAddress())){
                editText.setText(entity.getAddress());
                editText.setSelection(entity.getAddress().length());
            }
        }

        // The hint is built from whatever title was set, e.g. type "role" gives title "职务" and
        // hint "请输入职务".
        editText.setHint("请输入"+titleLayoutTv.getText().toString());
    }

    @Override
    protected void loadData() {

    }

    private void postProfileApi(HashMap params){
        myApi.showLoading();
        myApi.postProfileApi(params, new RxView() {
            @Override
            public void onResponse(boolean b, Object o, String s) {
                // Loading is dismissed on every response; only success shows the toast and
                // finishes, so on failure the user stays on the screen with the text intact.
                myApi.dismissLoading();
                if (b){
                    ToastUtils.show("保存成功");
                    finish();
                }
            }
        });
    }

}
