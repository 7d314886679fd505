/*
 * Shows search results for one keyword in five tabbed fragments, one per result kind, with a
 * search box for searching again. The keyword and starting tab come from the launching intent.
 * initViews wires the pager and then hands the keyword to every fragment through setSearchData. A
 * keyboard search action records the text in a stored history list and hands it to all fragments
 * again. The history lives under the "search_data" key as a JSON array, newest first, at most 10
 * entries, and SearchConditionActivity reads and writes that same key in the same format.
 */
package com.lw.laowuclub.ui.activity.search;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.search.fragment.SearchCompanyFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchConfessionFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchDynamicFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchRecruitFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchUserFragment;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String keyword;
    private int currentPosition;
    /**
     * Tab labels in the same order as fragments; setSearchData casts by index, so reordering one
     * array without the other makes those casts throw ClassCastException.
     */
    private String[] titles = new String[]{"招人", "供人", "动态", "用户", "企业"};
    /**
     * These fragment instances are created with the activity and kept, and each search calls
     * setKeyword on these same objects.
     */
    private Fragment[] fragments = new Fragment[]{new SearchRecruitFragment(), new SearchConfessionFragment(),
            new SearchDynamicFragment(), new SearchUserFragment(), new SearchCompanyFragment()};
    private Gson gson;
    /**
     * In-memory copy of the stored search history, newest first, which addHistoryData rewrites to
     * storage after each change.
     */
    private ArrayList<String> list;

    @Override
    protected void initVariables() {
        keyword = getIntent().getStringExtra("keyword");
        // Falls back to the first tab when the intent carries no position.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        gson = new Gson();
        list = new ArrayList<>();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutTvRight);
        searchEdit.setOnEditorActionListener(this);
        initSearchView();
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit equal to the tab count keeps all five fragments alive, so each keeps the keyword
        // given in setSearchData while off screen.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentPosition);
        searchEdit.setText(keyword);
        // Puts the cursor after the last character of the prefilled keyword.
        searchEdit.setSelection(keyword.length());
        setSearchData();
        // Loading the stored history here means a later addHistoryData removes duplicates and
        // trims against earlier searches instead of replacing them with this screen's searches
        // only.
        if(SpUtils.contains("search_data")){
            list.addAll(gson.fromJson(SpUtils.get("search_data", "").toString(),ArrayList.class));
        }
    }

    private void initSearchView() {
        searchEdit.setOnEditorActionListener(this);
        ViewHelper.setCompoundDrawableAlpha(searchEdit, R.mipmap.nav_search_w, 0, 133);
        searchEdit.getBackground().mutate().setAlpha(133);
    }

    /**
     * 设置搜索数据
     */
    private void setSearchData() {
        String title = "搜索 “" + keyword + "”";
        // colorSpan over characters 0 to 2 colours only the fixed two-character prefix, not the
        // quoted keyword that follows it.
        searchTv.setText(TextSpanUtils.colorSpan(title, 0, 2, R.color.color1F));
        ((SearchRecruitFragment) fragments[0]).setKeyword(keyword);
        ((SearchConfessionFragment) fragments[1]).setKeyword(keyword);
        ((SearchDynamicFragment) fragments[2]).setKeyword(keyword);
        ((SearchUserFragment) fragments[3]).setKeyword(keyword);
        ((SearchCompanyFragment) fragments[4]).setKeyword(keyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled, and false is returned so the action is not
        // reported as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = searchEdit.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("请输入搜索内容");
            } else {
                addHistoryData(keyword);
                setSearchData();
            }
        }
        return false;
    }

    /**
     * Moves s to the front and drops an earlier equal entry, so [a, b, c] with s = b becomes [b,
     * a, c]; a new term on a full list of 10 makes 11, and the oldest entry is dropped to get back
     * to 10.
     */
    private void addHistoryData(String s) {
        if(TextUtils.isEmpty(s)){
            return;
        }
        // Stopping at the first match is enough because lists built by this method hold each term
        // once.
        for(int i = 0 ; i < list.size(); i++){
            if(list.get(i).equals(s)){
                list.remove(i);
                break;
            }
        }
        list.add(0,s);
        if(list.size()>10){
            list.remove(list.size()-1);
        }
        // The whole list is saved again as JSON after every search.
        SpUtils.put("search_data",gson.toJson(list));
    }
}
