/*
 * Shows a city picker whose first group holds hot cities, followed by the indexed groups, with a
 * side index and a search box. Loading is chained: hotCityApi adds the hot group and then calls
 * cityApi, which appends the indexed groups and fills the index list. If the hot request fails,
 * the indexed groups are never requested. Typing filters the city names of the indexed groups by
 * substring, swaps the main list over to the search adapter and hides the index; clearing the text
 * swaps the list back. Toasts are centered while the screen is resumed and reset on stop.
 */
package com.lw.laowuclub.ui.activity.city;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.CityItemEntity;
import com.lw.laowuclub.net.entity.InitialCityEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.adapter.CityRightAdapter;
import com.lw.laowuclub.ui.activity.city.adapter.CitySearchAdapter;
import com.lw.laowuclub.ui.activity.city.adapter.CityZrAdapter;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitySingleGridActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Grouped adapter for the main list; it is set again whenever the search text is emptied.
     */
    private CityZrAdapter adapter;
    private CitySearchAdapter searchAdapter;
    private CityRightAdapter rightAdapter;
    /**
     * Stores only a "name" per group; no row position is kept, because each group is one row of
     * the main list.
     */
    private ArrayList<HashMap<String, String>> rightList;
    /**
     * Index 0 holds the hot-city group once hotCityApi succeeds, and the indexed groups follow in
     * the order the server returns them.
     */
    private ArrayList<InitialCityEntity> list;
    /**
     * Reused across searches; it is cleared and refilled on every text change.
     */
    private ArrayList<CityItemEntity> searchList;

    private LinearLayoutManager linearLayoutManager;

    private HomeApi homeApi;

    @Override
    protected void initVariables() {
        linearLayoutManager = new LinearLayoutManager(this);
        rightList = new ArrayList<>();
        list = new ArrayList<>();
        searchList = new ArrayList<>();
        adapter = new CityZrAdapter(CitySingleGridActivity.this);
        rightAdapter = new CityRightAdapter();
        searchAdapter = new CitySearchAdapter(CitySingleGridActivity.this);
        homeApi = new HomeApi(CitySingleGridActivity.this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_city_single_grid;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, CitySingleGridActivity.this);
        setLeftBackClick(titleLayoutLeftImg);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(CitySingleGridActivity.this));
        recyclerViewRight.setAdapter(rightAdapter);
        recyclerViewRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index entry i scrolls the main list to row i + 1; for example, entry 0 goes to
                // row 1, the first indexed group. This relies on the hot group having been added
                // first.
                View viewToast = ToastUtils.inflate(R.layout.toast_layout);
                ((TextView) viewToast.findViewById(R.id.text)).setText(rightList.get(position).get("name"));

                // the hot-city group sits before the indexed groups
                linearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
            }
        });
        // The activity is its own TextWatcher; only afterTextChanged does any work.
        editText.addTextChangedListener(this);
    }

    @Override
    protected void loadData() {
        hotCityApi();
    }

    private void hotCityApi() {
        homeApi.showLoading();
        homeApi.hotCityApi(new RxView() {
            @Override
            public void onResponse(boolean b, Object o, String s) {
                // Unchecked cast; the response object is assumed to be the list of hot cities.
                handleHotCities(b, (ArrayList<CityItemEntity>) o, s);
            }

            public void handleHotCities(boolean success, ArrayList<CityItemEntity> cities, String message) {
                if (success) {
                    // Wraps the hot cities in a group entity so they can sit in the same list as
                    // the indexed groups.
                    InitialCityEntity entity = new InitialCityEntity();
                    entity.setName("热门城市");
                    entity.setList(cities);
                    list.add(entity);
                    // The loading indicator stays up, and cityApi dismisses it when it finishes.
                    cityApi();
                } else {
                    // Dismissed here on failure, since cityApi will not run.
                    homeApi.dismissLoading();
                }
            }
        });
    }

    private void cityApi() {
        homeApi.initialCityApi(new RxView() {
            @Override
            public void onResponse(boolean b, Object o, String s) {
                handleCities(b, (ArrayList<InitialCityEntity>) o, s);
            }

            public void handleCities(boolean success, ArrayList<InitialCityEntity> cities, String message) {
                if (success) {
                    for (InitialCityEntity entity : cities) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("name", entity.getName());
                        rightList.add(map);
                    }

                    rightAdapter.setNewData(rightList);
                    // Appended after the hot group, so response group i becomes row i + 1 of the
                    // main list, which matches the index scroll.
                    list.addAll(cities);
                    adapter.setNewData(list);
                }
                // Runs on both success and failure.
                homeApi.dismissLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ToastUtils.setGravity(-1, -1, -1);
        ToastUtils.cancel();
    }

    /**
     * Required by TextWatcher; it does nothing here.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Empty text brings back the index and the grouped adapter.
        if (TextUtils.isEmpty(text) || list == null) {
            recyclerViewRight.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
        } else {
            // String.contains is a case-sensitive substring test, so a city matches whenever its
            // name contains the typed text anywhere.
            int size = list.size();
            searchList.clear();

            // index 0 is the hot-city group, skipped to avoid duplicates
            for (int i = 1; i < size; i++) {
                List<CityItemEntity> tempList = list.get(i).getList();
                int mSize = tempList.size();
                for (int m = 0; m < mSize; m++) {
                    if (tempList.get(m).getName().contains(text)) {
                        searchList.add(tempList.get(m));
                    }
                }
            }

            // searchAdapter's data is replaced even when nothing matched.
            searchAdapter.setNewData(searchList);
            // With no matches, the adapter is left as it is; if search results were showing, they
            // now show the empty list.
            if (searchList.size() > 0) {
                recyclerViewRight.setVisibility(View.GONE);
                recyclerView.setAdapter(searchAdapter);
            }
        }
    }
}
