/*
 * Shows the user's contacts in an expandable list with two fixed groups: friends at index 0 and
 * the blacklist at index 1. initViews builds the groups and the adapter and shows a loading
 * dialog. loadContacts then fetches the contact lists, stores both in DBManager and hands each
 * list to its group; pull-to-refresh repeats that fetch. Tapping a contact opens a chat keyed by
 * that contact's id.
 */
package com.lw.laowuclub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.FriendListAdapter;
import com.lw.laowuclub.api.ContactApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.ImContactsData;
import com.lw.laowuclub.data.ImListData;
import com.lw.laowuclub.data.Tab3Data;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.im.DBManager;
import com.lw.laowuclub.im.activity.ChatActivity;
import com.lw.laowuclub.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Tab3FriendFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private FriendListAdapter friendAdapter;
    /**
     * Group order matters: loadContacts assigns the friends list to groups.get(0) and the
     * blacklist to groups.get(1).
     */
    private String[] groupNames = {"我的好友","黑名单"};
    private List<Tab3Data> groups;
    private LoadingDialog loadingDialog;
    @Bind(R.id.expandable_list_view)
    ExpandableListView expandableListView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab3_friend,null);
        ButterKnife.bind(this,view);
        initViews();
        loadContacts();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initViews() {
        groups = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        for (int i = 0; i < groupNames.length; i++) {
            Tab3Data groupData = new Tab3Data();
            groupData.setName(groupNames[i]);
            groups.add(groupData);
        }
        friendAdapter = new FriendListAdapter(getActivity(), groups, expandableListView);
        expandableListView.setAdapter(friendAdapter);
        expandableListView.setGroupIndicator(null);
        // Only the first group starts expanded.
        expandableListView.expandGroup(0);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // Children are cast to ImContactsData, and their getUmeng_id value is passed under
                // the "userId" extra.
                intent.putExtra("userId", ((ImContactsData)friendAdapter.getChild
                        (groupPosition, childPosition)).getUmeng_id());
                startActivity(intent);
                // Returning false reports the click as not handled to the list view.
                return false;
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        loadContacts();
    }

    public void loadContacts(){
        ContactApi.getInstance(getActivity()).getContacts(new ResultCallback() {
            // swipeRefresh becomes null when onDestroyView unbinds the views, so a late response
            // stops before touching them.
            @Override
            public void getResult(String result, int flag) {
                // The view was destroyed while the request was in flight.
                if (swipeRefresh == null) {
                    return;
                }
                // The spinner and the dialog are cleared on any response, including failures.
                swipeRefresh.setRefreshing(false);
                loadingDialog.dismiss();
                if (flag == 200){
                    ImListData imList = GsonUtil.fromJSONData(new Gson(),result,ImListData.class);
                    // Both lists are written to the local store before the on-screen groups
                    // change, with one replaceContactData call per list.
                    DBManager.getInstance().replaceContactData(imList.getFriends());
                    DBManager.getInstance().replaceContactData(imList.getBlacklist());
                    groups.get(0).setItemList(imList.getFriends());
                    groups.get(1).setItemList(imList.getBlacklist());
                    friendAdapter.refresh();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog in case loadContacts never answered.
        loadingDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
