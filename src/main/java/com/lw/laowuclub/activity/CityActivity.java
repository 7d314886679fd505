/*
 * Lets the user pick a province or city and returns the choice as the "data" extra with RESULT_OK.
 * The province list is fetched once on create using type and category. Each group's children are
 * fetched on its first expand and cached on that province object. The adapter shares the provinces
 * list and is attached only after the first load, so the list stays empty until then. When type is
 * not "1", the first group and each group's first child stand for the whole entry.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.adapter.CityAdapter;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.ProvinceData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    @Bind(R.id.choose_city)
    TextView chooseCity;
    @Bind(R.id.list_view)
    ExpandableListView listView;
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    private CityAdapter adapter;
    private List<ProvinceData> provinces;
    private LoadingDialog loadingDialog;
    private String category;
    private String city;
    private String type;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);

        ButterKnife.bind(this);
        setLeftVisible(CityActivity.this);

        initView();

        loadCities();

    }

    private void initView() {

        category = getIntent().getStringExtra("category");
        city = getIntent().getStringExtra("city");
        // Appending "" turns a missing extra into the string "null", so the equals calls below
        // never hit null. Because type is then never empty, the branch at 272 runs whenever city
        // is empty.
        type =  getIntent().getStringExtra("type")+"";

        if (!TextUtils.isEmpty(city)) {
            chooseCity.setText("当前选择城市：" + city);
        } else if (!TextUtils.isEmpty(type)) {
            chooseCity.setText("当前选择城市：");
        }

        // "zr" and "gr" pick filter titles; any other value, including "null", falls back to the
        // plain city title.
        if (type.equals("zr")) {
            allTitleNameTv.setText("按企业所在地筛选");
        } else if (type.equals("gr")) {
            allTitleNameTv.setText("按期望就职地筛选");
        } else {
            allTitleNameTv.setText("选择城市");
        }


        gson = new Gson();
        provinces = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);

        // The adapter holds this same list, so rows added to provinces later show up without
        // building a new adapter.
        adapter = new CityAdapter(this, provinces, type);
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(this);
        listView.setOnChildClickListener(this);
    }

    private void loadCities() {
        loadingDialog.show();
        // A state of 200 is success; any other state passes the raw response to the shared error
        // handler.
        ApiClient.getInstance(CityActivity.this).getProvinceList(type, category, new ResultCallback() {
            @Override
            public void getResult(String data, int state) {
                loadingDialog.dismiss();
                if (state == 200) {
                    provinces.addAll(GsonUtil.fromJsonList(gson, data, ProvinceData.class));
                    listView.setAdapter(adapter);
                } else {
                    ApiErrorHandler.handleError(CityActivity.this, data);
                }
            }
        });
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Unless type is "1", tapping the first group returns that province directly instead of
        // expanding it.
        if (groupPosition == 0 && !type.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("data", provinces.get(groupPosition));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A null child list means this group's cities have not been fetched yet.
            if (provinces.get(groupPosition).getProvinceDatas() == null) {
                loadSubCities(provinces.get(groupPosition).getId(), groupPosition);
            }

            // Returning false lets the list toggle the group after this call, so the stored flag
            // is the inverse of the state before the click.
            provinces.get(groupPosition).setGroupExpanded(!parent.isGroupExpanded(groupPosition));
        }
        // Returning false lets the list view perform its own expand or collapse for this click.
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ProvinceData provinceData = (ProvinceData) provinces.get(groupPosition).getProvinceDatas().get(childPosition);
        // A child whose name contains "全部" is the synthetic whole-province entry; it is renamed to
        // the province name before being returned.
        if (provinceData.getName().contains("全部")) {
            provinceData.setName(provinces.get(groupPosition).getName());
        }

        Intent intent = new Intent();
        intent.putExtra("data", provinceData);
        setResult(RESULT_OK, intent);
        finish();
        return false;
    }

    private void loadSubCities(String id, final int position) {
        loadingDialog.show();
        ApiClient.getInstance(this).getCityList(category, id, new ResultCallback() {
            @Override
            public void getResult(String data, int state) {
                loadingDialog.dismiss();
                if (state == 200) {
                    List<ProvinceData> list = GsonUtil.fromJsonList(gson, data, ProvinceData.class);
                    // first child entry stands for the whole province
                    ProvinceData provinceData = new ProvinceData();
                    // With type "1" the extra entry takes the plain province name. Otherwise a
                    // province "X" yields "X全部", which onChildClick renames back to "X" when
                    // picked.
                    if (type.equals("1")) {
                        provinceData.setName(provinces.get(position).getName());
                    } else {
                        provinceData.setName(provinces.get(position).getName() + "全部");
                    }

                    // Copying the province's id and count makes choosing this child return the
                    // province itself.
                    provinceData.setId(provinces.get(position).getId());
                    provinceData.setCount(provinces.get(position).getCount());
                    // Inserting at index 0 makes this the first child of the group.
                    list.add(0, provinceData);
                    provinces.get(position).setProvinceDatas(list);


                    // The group may already have been expanded with no children, so collapsing and
                    // re-expanding makes it show the new list.
                    listView.collapseGroup(position);
                    listView.expandGroup(position);
                } else {
                    ApiErrorHandler.handleError(CityActivity.this, data);
                }
            }
        });
    }

}
