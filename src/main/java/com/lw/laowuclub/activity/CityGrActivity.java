/*
 * Lets the user pick at most five entries from a two-level group/city list loaded from the server,
 * then returns their names and ids to the caller as comma-joined extras. onCreate binds the views
 * and initViews creates the shared lists and listeners. loadCities then fills allCities and only
 * afterwards attaches cityAdapter to the ExpandableListView. Each pick goes through onChildClick,
 * which keeps three things in step: each CityData's choose flag, the selectedCities list and the
 * tag views in chooseLin. Tag clicks and search-result clicks update the same state. Typing
 * filters every group into searchResults, and each match keeps its group and child position so a
 * pick can be replayed through onChildClick.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.CityGrAdapter;
import com.lw.laowuclub.adapter.CitySearchAdapter;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.AllCityData;
import com.lw.laowuclub.data.CityData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

public class CityGrActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener,
        ExpandableListView.OnChildClickListener {

    /**
     * Tag padding in pixels: 3dp converted in initViews, used four times over horizontally in
     * addCityTag.
     */
    private int itemPadding;

    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.soso_tv)
    TextView sosoTv;
    @Bind(R.id.choose_lin)
    AutoNewLineLayout chooseLin;
    @Bind(R.id.list_view)
    ExpandableListView listView;
    @Bind(R.id.number_tv)
    TextView numberTv;
    @Bind(R.id.search_list_view)
    ListView searchListView;

    /**
     * Matches for the current search text, rebuilt on every edit; a row position in searchListView
     * is an index into this list.
     */
    private ArrayList<SearchResult> searchResults;
    /**
     * Holds the same allCities list that loadCities later fills, so no new adapter is needed once
     * the data arrives.
     */
    private CityGrAdapter cityAdapter;
    /**
     * Picks in the order they were made; its size drives the counter text and the five-pick limit,
     * and its order sets the order of the returned names and ids.
     */
    private ArrayList<CityData> selectedCities;
    /**
     * After loading, index 0 is a nationwide group, and every group has an entry for the group
     * itself at child index 0; onChildClick and the tag listeners depend on this layout.
     */
    private ArrayList<AllCityData> allCities;
    private LoadingDialog progressDialog;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_gr);

        WindowManagerUtil.setViewPaddingTop(R.id.all_title_linear, this);
        // Binding must follow setContentView so the views exist, and precede initViews, which uses
        // them.
        ButterKnife.bind(this);
        setLeftVisible(this);

        initViews();
        loadCities();
    }

    /**
     * 初始化
     */
    private void initViews() {
        itemPadding = DensityUtil.dip2px(this, 3);
        gson = new Gson();
        progressDialog = new LoadingDialog(this);
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(this);
        allCities = new ArrayList<>();
        selectedCities = new ArrayList<>();
        searchResults = new ArrayList<>();

        cityAdapter = new CityGrAdapter(this, allCities);
        editText.addTextChangedListener(this);
        searchListView.setOnItemClickListener(this);

        // Runs on every layout pass of the window. While the search box is empty, keyboard
        // visibility decides whether the cursor shows and the sosoTv label hides, or the reverse,
        // so the label acts as a hint; once text exists, afterTextChanged controls the label.
        editText.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (editText.getText().toString().length() <= 0) {
                    boolean isShown = WindowManagerUtil.isKeyboardShown(editText.getRootView());
                    if (isShown) {
                        editText.setCursorVisible(true);
                        sosoTv.setVisibility(View.GONE);
                    } else {
                        editText.setCursorVisible(false);
                        sosoTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * With nothing selected this only shows a toast. Otherwise it joins the names and ids with
     * commas, cuts the trailing comma and returns them as the citys and ids extras with RESULT_OK
     * before closing. Example: picks A (id 3) then B (id 7) build "A," "B," and "3," "7,", ending
     * as A,B and 3,7.
     */
    @OnClick(R.id.all_title_right_tv)
    public void rightClick(){
        if(selectedCities.size()==0){
            ToastUtil.makeToast(this,"请先选择城市");
        }else{
            String names="";
            String ids="";
            for(CityData cityData:selectedCities){
                names+=cityData.getName()+",";
                ids+=cityData.getId()+",";
            }
            // With a non-empty selection both strings end in a comma here, so the check passes and
            // substring removes exactly that last character.
            if(!TextUtils.isEmpty(names)&&!TextUtils.isEmpty(ids)){
                names=names.substring(0,names.length()-1);
                ids=ids.substring(0,ids.length()-1);
                Intent intent=new Intent();
                intent.putExtra("citys",names);
                intent.putExtra("ids",ids);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    /**
     * 加载城市数据
     */
    private void loadCities() {
        // The dialog stays up until the callback runs, whether the call succeeded or failed.
        progressDialog.show();
        ApiClient.getInstance(this).getAllCities(new ResultCallback() {
            @Override
            public void getResult(String data, int status) {
                progressDialog.dismiss();
                if (status == 200) {
                    // Appends to the existing list rather than replacing it, because cityAdapter
                    // already holds this same list object.
                    allCities.addAll(GsonUtil.fromJsonList(gson, data, AllCityData.class));
                    // A nationwide group with no cities of its own is inserted first, so it always
                    // sits at group index 0.
                    AllCityData allCityData = new AllCityData();
                    allCityData.setId("");
                    allCityData.setName("全国");
                    allCityData.setCity(new ArrayList<CityData>());
                    allCities.add(0, allCityData);

                    // Gives each group, the nationwide one included, a leading child with the
                    // group's own id and name, so child 0 stands for the whole group; in the
                    // nationwide group this entry at (0, 0) is the only child.
                    for (AllCityData cities : allCities) {
                        CityData city = new CityData();
                        city.setId(cities.getId());
                        city.setName(cities.getName());
                        cities.getCity().add(0, city);
                    }

                    // Setting the adapter only now keeps the list from drawing before the groups
                    // and their leading entries exist.
                    listView.setAdapter(cityAdapter);
                } else {
                    ApiErrorHandler.handleError(CityGrActivity.this, data);
                }
            }
        });
    }

    /**
     * Toggles the clicked entry. A chosen entry is unchosen and its tag removed. Otherwise, with
     * five already chosen, it shows a toast and stops; else it clears picks that overlap the new
     * one, marks it chosen and adds its tag. It then updates the counter, shows chooseLin only
     * while something is chosen, and redraws the group. onItemClick also calls it with a null view
     * and id 0, and neither is read here.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AllCityData allCityData = allCities.get(groupPosition);
        CityData city = allCityData.getCity().get(childPosition);
        if (city.isChoose()) {
            city.setChoose(false);
            selectedCities.remove(city);
            removeCityTag(city);
        } else {
            // The count is checked before the overlap clearing below, so any new pick is refused
            // while five are chosen.
            if (selectedCities.size() >= 5) {
                ToastUtil.makeToast(this, "最多可选5个城市");
                return false;
            }
            //选中全国时，取消其他所有已选城市
            if (groupPosition == 0 && childPosition == 0) {
                // Nationwide pick: every chosen entry in every group is unchosen and its tag
                // removed, so nationwide ends up as the only pick.
                int size = allCities.size();
                for (int i = 0; i < size; i++) {
                    List<CityData> cities = allCities.get(i).getCity();
                    for (CityData data : cities) {
                        if (data.isChoose()) {
                            data.setChoose(false);
                            selectedCities.remove(data);
                            removeCityTag(data);
                        }
                    }
                }
            } else if (childPosition == 0 && allCityData.getCity().size() > 1) {
                //选中该组第一项时,取消该组下其他已选城市
                List<CityData> cities = allCityData.getCity();
                // Whole-group pick in a group that has its own cities: every chosen entry in this
                // group is cleared, while picks in other groups stay.
                for (CityData data : cities) {
                    if (data.isChoose()) {
                        data.setChoose(false);
                        selectedCities.remove(data);
                        removeCityTag(data);
                    }
                }
            } else {
                // Single-city pick: if the group's whole-group entry is chosen it is cleared, so a
                // group and one of its cities are never chosen together. Example: with group X
                // chosen, picking X's child 2 drops X and keeps the city.
                if (allCityData.getCity().size() > 1) {
                    CityData data = allCityData.getCity().get(0);
                    if (data.isChoose()) {
                        data.setChoose(false);
                        selectedCities.remove(data);
                        removeCityTag(data);
                    }
                }

            }

            // Any pick other than nationwide also drops the nationwide entry at (0, 0); on a
            // nationwide pick that entry is not chosen at this point, so this does nothing.
            CityData data = allCities.get(0).getCity().get(0);
            if (data.isChoose()) {
                data.setChoose(false);
                selectedCities.remove(data);
                removeCityTag(data);
            }

            city.setChoose(true);
            selectedCities.add(city);
            addCityTag(city, groupPosition, childPosition);
        }
        if (selectedCities.size() > 0) {
            chooseLin.setVisibility(View.VISIBLE);
        } else {
            chooseLin.setVisibility(View.GONE);
        }
        numberTv.setText("*已选择城市(" + selectedCities.size() + ")");

        // Collapsing and re-expanding makes the group's rows redraw with the new choose flags and
        // leaves the group open.
        listView.collapseGroup(groupPosition);
        listView.expandGroup(groupPosition);

        return false;
    }

    /**
     * 取消选中的城市
     *
     * @param city
     */
    private void removeCityTag(CityData city) {
        // Tags are found by the city id set in addCityTag; when no view carries that id, nothing
        // is removed.
        View view = chooseLin.findViewWithTag(city.getId());
        if (view != null) {
            chooseLin.removeView(view);
        }
    }

    /**
     * 选中城市加标签
     *
     * @param city
     * @param groupPosition
     * @param childPosition
     */
    private void addCityTag(final CityData city, final int groupPosition, final int childPosition) {
        TextView textView = new TextView(this);
        // With itemPadding at 3dp this gives 12dp left and right and 3dp top and bottom.
        textView.setPadding(itemPadding * 4, itemPadding, itemPadding * 4, itemPadding);
        textView.setTextSize(12);
        textView.setText(city.getName());
        textView.setBackgroundResource(R.drawable.red_line_corners_bg1);
        textView.setTextColor(getResources().getColor(R.color.colorRed));
        // This id tag is what removeCityTag searches for.
        textView.setTag(city.getId());
        chooseLin.addView(textView);
        // A tap on a tag repeats onChildClick's removal steps by hand: drop the view and the
        // selection, update the counter and chooseLin visibility, clear the flag, and redraw the
        // group if it is open.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLin.removeView(v);
                selectedCities.remove(city);
                numberTv.setText("*已选择城市(" + selectedCities.size() + ")");
                if (selectedCities.size() > 0) {
                    chooseLin.setVisibility(View.VISIBLE);
                } else {
                    chooseLin.setVisibility(View.GONE);
                }

                // Uses the positions captured when the tag was created, so allCities must keep its
                // order after loading.
                allCities.get(groupPosition).getCity().get(childPosition).setChoose(false);
                if (listView.isGroupExpanded(groupPosition)) {
                    listView.collapseGroup(groupPosition);
                    listView.expandGroup(groupPosition);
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

    /**
     * With text, hides the sosoTv label and collects every entry whose name contains the text,
     * including whole-group and nationwide entries. It then shows the matches, or a toast when
     * none match. Empty text restores the label and hides the result list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String city = s.toString();
        if (!TextUtils.isEmpty(city)) {
            sosoTv.setVisibility(View.GONE);
            int size = allCities.size();
            searchResults.clear();
            for (int i = 0; i < size; i++) {
                List<CityData> cities = allCities.get(i).getCity();
                int citySize = cities.size();
                for (int j = 0; j < citySize; j++) {
                    if (cities.get(j).getName().contains(city)) {
                        SearchResult searchResult = new SearchResult();
                        searchResult.setCity(cities.get(j));
                        // The indexes let a chosen result be passed to onChildClick as if it had
                        // been clicked in the main list.
                        searchResult.setGroupIndex(i);
                        searchResult.setChildIndex(j);
                        searchResults.add(searchResult);
                    }
                }
            }

            if (searchResults.size() > 0) {
                searchListView.setVisibility(View.VISIBLE);
                // A new adapter is built on each edit over the refilled list.
                searchListView.setAdapter(new CitySearchAdapter(this, null, searchResults));
            } else {
                searchListView.setVisibility(View.GONE);
                ToastUtil.makeToast(this, "未搜索到相关城市");
            }
        } else {
            sosoTv.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
        }

    }

    /**
     * Replays a search pick as a list click only when the city is not yet selected, so picking a
     * result that is already selected does not unselect it. Clearing the text then runs
     * afterTextChanged with empty text, which hides the results and shows the label.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchResult searchResult = searchResults.get(position);
        if (!selectedCities.contains(searchResult.getCity())) {
            onChildClick(listView, null, searchResult.getGroupIndex(), searchResult.getChildIndex(), 0);
        }
        editText.setText("");
        searchListView.setVisibility(View.GONE);
    }

    /**
     * Pairs a matched city with its group and child position in allCities.
     */
    public class SearchResult {
        private CityData city;
        private int groupIndex, childIndex;

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public void setChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }

        public CityData getCity() {
            return city;
        }

        public void setCity(CityData city) {
            this.city = city;
        }
    }
}
