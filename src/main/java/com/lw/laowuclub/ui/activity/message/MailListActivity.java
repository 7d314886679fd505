/*
 * Lists the phone contacts who use the service, with a follow toggle on each. It asks for the
 * contacts-read permission, loads the phone's contacts, sends them as one JSON string to the
 * message API, and shows the returned friend entries in the list. Tapping a row opens the profile
 * screen for that entry's uid. Tapping the follow label calls the connection API; an entry already
 * followed needs a confirm dialog first. The entity's follow flag and the label's look change only
 * after the server reports success.
 */
package com.lw.laowuclub.ui.activity.message;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.api.MessageApi;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.net.entity.PhoneEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.adapter.MailListAdapter;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.ContactsLoader;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MailListActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Used both for the contacts upload and for showing and dismissing the loading indicator
     * around it.
     */
    private MessageApi messageApi;
    private ConnectionApi connectionApi;

    private MailListAdapter adapter;

    /**
     * Built on this activity in initVariables, so request() may only run after initVariables.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void initVariables() {
        rxPermissions = new RxPermissions(this);
        messageApi = new MessageApi(this);
        adapter = new MailListAdapter();
        connectionApi = new ConnectionApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void initViews() {
        // The permission, contacts and upload steps all finish in callbacks. Their result goes
        // into the adapter field, which initVariables has already created, so starting here before
        // the list is wired is acceptable.
        request();

        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("手机联系人");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));

        recyclerView.setAdapter(adapter);

        ViewHelper.showEmptyView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's own adapter field, not the listener's
                // parameter. The profile screen gets the entry's uid under the "userid" extra.
                startActivity(new Intent(MailListActivity.this, ConnectionDataActivity.class).putExtra("userid", MailListActivity.this.adapter.getItem(position).getUid()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final FriendsEntity entity = MailListActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.gz_tv:            //关注/取消关注
                        // The clicked view is the label itself, and findViewById returns the view
                        // itself when its id matches, so textView is that same label.
                        final TextView textView = (TextView) view.findViewById(R.id.gz_tv);
                        // An is_following of 1 means already followed. Only unfollowing asks for
                        // confirmation; following is sent at once.
                        if (entity.getIs_following() == 1) {        //已关注，取消关注
                            new PromptDialog(MailListActivity.this)
                                    .setTitle("提示")
                                    .setContent("确定取消关注TA？")
                                    .setNo("取消")
                                    .setOk("取消关注", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            postFollowApi(entity, textView);
                                        }
                                    }).show();
                        } else {        //未关注，添加关注
                            postFollowApi(entity, textView);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Permission granted: contacts load, then postMailListApi uploads them. Denied: a toast shows
     * and the screen closes.
     */
    private void request() {
        rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                onPermissionResult(aBoolean);
            }

            public void onPermissionResult(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //获取手机通讯录
                    ContactsLoader.getInstance().loadContacts(MailListActivity.this, new Consumer<ArrayList<PhoneEntity>>() {
                        @Override
                        public void accept(ArrayList<PhoneEntity> o) throws Exception {
                            onPhoneListLoaded(o);
                        }

                        public void onPhoneListLoaded(ArrayList<PhoneEntity> list) throws Exception {
                            // An empty contacts list sends no upload and only shows a toast, so
                            // the list and its empty view stay as they were.
                            if (list.size() > 0) {
                                // Gson turns the whole PhoneEntity list into one JSON array
                                // string, sent as a single parameter.
                                String contactsJson = new Gson().toJson(list);
                                postMailListApi(contactsJson);
                            } else {
                                ToastUtils.show("手机联系人未使用劳务圈");
                            }
                        }
                    });
                } else {
                    ToastUtils.show("获取通讯录需要相关权限，请在应用管理中打开并重试");
                    // Closing here leaves the user with no screen that waits on a permission it
                    // cannot use.
                    finish();
                }
            }
        });
    }

    /**
     * Empty because loading starts from initViews once the permission is granted.
     */
    @Override
    protected void loadData() {

    }

    /**
     * One endpoint serves both following and unfollowing. The entity's flag before the call
     * decides how a success is shown. Example: is_following 1 and success leads to 0, and the
     * label reads follow again in red with a red outline.
     */
    private void postFollowApi(final FriendsEntity entity, final TextView textView) {
        connectionApi.postFollowApi(entity.getUid(), new RxView() {
            @Override
            public void onResponse(boolean mark, Object response, String resultJson) {
                // On failure the entity and the label keep their previous state.
                if (mark) {
                    if (entity.getIs_following() == 1) {     //已关注，取消关注
                        entity.setIs_following(0);
                        textView.setText("＋关注");      //关注状态 0未关注，1已关注
                        textView.setTextColor(getResources().getColor(R.color.colorRed));
                        textView.setBackgroundResource(R.drawable.corners2_red_line);
                    } else {        //未关注
                        entity.setIs_following(1);
                        textView.setText("已关注");
                        textView.setTextColor(getResources().getColor(R.color.color4D));
                        textView.setBackgroundResource(R.drawable.corners2_e5bg);
                    }
                }
            }
        });
    }

    private void postMailListApi(String contactsJson) {
        // Shown before the request and dismissed in the callback whether or not the request
        // succeeded.
        messageApi.showLoading();

        messageApi.postMailListApi(contactsJson, new RxView() {
            @Override
            public void onResponse(boolean mark, Object response, String resultJson) {
                onMailListResponse(mark, (ArrayList<FriendsEntity>) response, resultJson);
            }

            public void onMailListResponse(boolean mark, ArrayList<FriendsEntity> list, String resultJson) {
                if (mark) {
                    // setNewData replaces the adapter's contents with the server's list.
                    adapter.setNewData(list);
                }
                // Runs after success and failure alike, so the empty view becomes visible only
                // once loading has finished.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                messageApi.dismissLoading();
            }
        });
    }
}
