/*
 * Shows cities grouped by initial letter, with a hot-city group on top, and returns a city chosen
 * from search results as the city and id extras. Loading is chained: loadHotCities fetches hot
 * cities and, on success, calls loadInitialCities. That method builds initialCities and a parallel
 * indexLetters list, then wires up the main list, the letter index and the scroll header. A tap on
 * the index scrolls the main list to the same position, and scrolling puts the first visible
 * group's name in nameTv. Typing filters the letter groups into searchResults.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.CitySearchAdapter;
import com.lw.laowuclub.adapter.CityZrAdapter;
import com.lw.laowuclub.adapter.LetterIndexAdapter;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.CityData;
import com.lw.laowuclub.data.InitialCityData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;

import java.util.ArrayList;
import java.util.List;

public class CityZrActivity extends BaseActivity implements TextWatcher, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.soso_tv)
    TextView sosoTv;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.right_list_view)
    ListView rightListView;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.search_list_view)
    ListView searchListView;

    private List<CityData> hotCities;      //热门城市
    private ArrayList<InitialCityData> initialCities;     //按首字母分组的城市
    private ArrayList<CityData> searchResults;      //搜索结果(根据相关字段筛选)
    private ArrayList<String> indexLetters;     //右侧索引
    private Gson gson;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_zr);

        WindowManagerUtil.setViewPaddingTop(R.id.all_title_linear, this);
        ButterKnife.bind(this);
        setLeftVisible(this);

        initViews();
        loadHotCities();
    }

    /**
     * 初始化
     */
    private void initViews() {
        progressDialog = new LoadingDialog(this);
        gson = new Gson();
        editText.addTextChangedListener(this);
        searchResults = new ArrayList<>();
        searchListView.setOnItemClickListener(this);

        // While the search box is empty, keyboard visibility decides whether the cursor shows and
        // the sosoTv label hides, or the reverse; with text present the label is left as it was.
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
     * 加载所有城市
     */
    private void loadInitialCities() {
        ApiClient.getInstance(this).getInitialCities(new ResultCallback() {
            @Override
            public void getResult(String data, int status) {
                // The dialog shown in loadHotCities is dismissed here, after success or failure.
                progressDialog.dismiss();
                if (status == 200) {
                    initialCities = GsonUtil.fromJsonList(gson, data, InitialCityData.class);

                    // One letter per group, in the same order, so a row position in the index list
                    // equals a group position.
                    indexLetters = new ArrayList<>();
                    int size = initialCities.size();
                    for (int i = 0; i < size; i++) {
                        indexLetters.add(initialCities.get(i).getName());
                    }

                    // The hot-city group and its letter are inserted together at index 0, which
                    // keeps both lists aligned.
                    if (hotCities != null) {
                        InitialCityData initialCityData = new InitialCityData();
                        initialCityData.setName("*热门城市");
                        initialCityData.setList(hotCities);

                        initialCities.add(0, initialCityData);
                        indexLetters.add(0, "热");
                    }

                    listView.setAdapter(new CityZrAdapter(CityZrActivity.this, initialCities));
                    // The scroll listener is attached only now that initialCities exists, since
                    // onScroll reads from it.
                    listView.setOnScrollListener(CityZrActivity.this);
                    rightListView.setAdapter(new LetterIndexAdapter(CityZrActivity.this, indexLetters));
                    // The index list shares onItemClick with the search list; that method tells
                    // them apart by the parent's id.
                    rightListView.setOnItemClickListener(CityZrActivity.this);
                } else {
                    ApiErrorHandler.handleError(CityZrActivity.this, data);
                }
            }
        });
    }

    /**
     * 加载热门城市
     */
    private void loadHotCities() {
        // Hot cities load first so loadInitialCities can prepend them. On failure the chain stops:
        // the dialog is dismissed here and the grouped list is never requested.
        progressDialog.show();
        ApiClient.getInstance(this).getHotCities(new ResultCallback() {
            @Override
            public void getResult(String data, int status) {
                if (status == 200) {
                    hotCities = GsonUtil.fromJsonList(gson, data, CityData.class);
                    loadInitialCities();
                } else {
                    progressDialog.dismiss();
                    ApiErrorHandler.handleError(CityZrActivity.this, data);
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
     * With text and loaded data, collects cities whose names contain the text and shows them, or
     * shows a toast when none match. Empty text, or data not yet loaded, only hides the result
     * list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String city = s.toString();
        if (!TextUtils.isEmpty(city) && initialCities != null) {
            int size = initialCities.size();
            searchResults.clear();
            // Starting at 1 skips the group at index 0, which is the hot-city group whenever one
            // was inserted, so those entries are not searched.
            for (int i = 1; i < size; i++) {
                List<CityData> cityDatas = initialCities.get(i).getList();
                int citySize = cityDatas.size();
                for (int j = 0; j < citySize; j++) {
                    if (cityDatas.get(j).getName().contains(city)) {
                        searchResults.add(cityDatas.get(j));
                    }
                }
            }

            if (searchResults.size() > 0) {
                searchListView.setVisibility(View.VISIBLE);
                searchListView.setAdapter(new CitySearchAdapter(this, searchResults, null));
            } else {
                searchListView.setVisibility(View.GONE);
                ToastUtil.makeToast(this, "未搜索到相关城市");
            }
        } else {
            searchListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reads initialCities at the first visible row position, so each row of the main list must
        // correspond to one entry of initialCities.
        nameTv.setText(initialCities.get(firstVisibleItem).getName());
    }

    /**
     * For the index list, a row position is also a group position in the main list, because
     * indexLetters mirrors initialCities. For the search list, the picked city's name and id are
     * returned with RESULT_OK and the activity closes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.right_list_view:
                listView.setSelection(position);
                break;
            case R.id.search_list_view:
                Intent intent = new Intent();
                intent.putExtra("city", searchResults.get(position).getName());
                intent.putExtra("id", searchResults.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
