/*
 * Shows which of the phone's contacts use the app and lets the user add them as friends. onCreate
 * builds an adapter over mailList, starts a contact scan that reports back through scanHandler,
 * and shows the loading dialog. The handler sends the contacts as JSON to FriendApi.matchContacts.
 * Its callback appends the matches to mailList, copies each contact's name onto the entry with the
 * same mobile number, and dismisses the dialog. Tapping a row opens DataActivity for that user,
 * and tapping its start_no_tv child calls addFriend, which marks the entry as a friend on success.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.adapter.MailAdapter;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MailData;
import com.lw.laowuclub.data.PhoneData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ScanningUtil;
import com.lw.laowuclub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录好友
 */
public class MailActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * One Gson instance both serializes the contact list and parses the match response.
     */
    private Gson gson;
    private LoadingDialog loadingDialog;
    private List<MailData> mailList;
    private MailAdapter adapter;
    /**
     * Scanned contacts, kept after the scan so loadMailList can match names against them.
     */
    private ArrayList<PhoneData> phoneList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("通讯录朋友");
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        mailList = new ArrayList<>();
        adapter = new MailAdapter(mailList);

        // The result arrives later through scanHandler, which is already set because it is a field
        // initializer.
        ScanningUtil.scanningPhone(this, scanHandler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                // Row positions index mailList directly; the selected entry's uid is passed as
                // to_uid.
                startActivity(new Intent(MailActivity.this, DataActivity.class)
                        .putExtra("to_uid", mailList.get(position).getUid()));
            }

            @Override
            public void c(BaseQuickAdapter adapter, View view, int position) {
                super.c(adapter, view, position);
                // Only start_no_tv is handled; other child view ids do nothing here.
                switch (view.getId()) {
                    case R.id.start_no_tv:
                        addFriend(mailList.get(position));
                        break;
                }
            }
        });
        // Dismissed in scanHandler when the scan finds no contacts, otherwise in loadMailList's
        // callback.
        loadingDialog.show();
    }

    private Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast checks only that obj is an ArrayList; element types are not checked until
            // they are used.
            phoneList = (ArrayList<PhoneData>) msg.obj;
            // An empty scan sends no request and shows a toast instead.
            if (phoneList.size() > 0) {
                String phones = gson.toJson(phoneList);
                loadMailList(phones);
            } else {
                ToastUtil.makeToast(MailActivity.this, "通讯录朋友未使用本应用");
                loadingDialog.dismiss();
            }
            adapter.f();
        }
    };

    private void loadMailList(String phones) {
        FriendApi.getInstance(MailActivity.this).matchContacts(phones, new ResultCallback() {
            @Override
            public void getResult(String jobj, int code) {
                if (code == 200) {
                    // Matches are appended to any entries already in mailList.
                    mailList.addAll(GsonUtil.fromJsonList(gson, jobj, MailData.class));
                    //添加备注
                    for (MailData mail : mailList) {
                        // Every match is compared with every scanned contact, so 3 matches and 200
                        // contacts take 600 comparisons; if several contacts share a number, the
                        // last one's name wins.
                        for (PhoneData phone : phoneList) {
                            if (mail.getMobile().equals(phone.getPhone())) {
                                mail.setPhoneName(phone.getName());
                            }
                        }
                    }
                    loadingDialog.dismiss();
                    adapter.f();
                } else {
                    loadingDialog.dismiss();
                    ApiErrorHandler.handleError(MailActivity.this, jobj);
                }
            }
        });
    }

    //添加好友
    private void addFriend(final MailData mail) {
        loadingDialog.show();
        // The null first argument leaves the contact identified only by mobile number.
        FriendApi.getInstance(MailActivity.this).addFriend(null, mail.getMobile(), new ResultCallback() {
            @Override
            public void getResult(String jobj, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(MailActivity.this, "添加好友成功");
                    // The entry is updated locally, so the list reflects the new friend without
                    // reloading.
                    mail.setIs_friend(1);
                    adapter.f();
                } else {
                    ApiErrorHandler.handleError(MailActivity.this, jobj);
                }
            }
        });
    }

}
