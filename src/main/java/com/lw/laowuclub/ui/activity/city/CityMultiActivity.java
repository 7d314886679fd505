/*
 * Lets the user pick up to five cities from a grouped list fetched from the server, and returns
 * the picked names and ids as comma-separated strings. After loading, list starts with a
 * nationwide group, and every group starts with an item that stands for the whole group.
 * onChildClick applies the selection rules and keeps chooseList, each entity's choose flag and the
 * tagged chips in chooseLin in step. Typing filters all items by name into searchListView, and a
 * picked result goes back through onChildClick. Tapping a chip deselects it, and the right title
 * button packs chooseList into the result.
 */
package com.lw.laowuclub.ui.activity.city;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.AllChooseCityEntity;
import com.lw.laowuclub.net.entity.ChooseCityEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.adapter.ChooseCityZrAdapter;
import com.lw.laowuclub.ui.activity.city.adapter.ChooseCityZrSearchAdapter;
import com.lw.laowuclub.ui.view.AutoNewLineLayout;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CityMultiActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.list_view)
    ExpandableListView listView;
    @BindView(R.id.search_list_view)
    ListView searchListView;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.choose_lin)
    AutoNewLineLayout chooseLin;
    /**
     * Groups shown by the expandable list; the adapter is built on this same list object, so the
     * later addAll fills what it displays.
     */
    private ArrayList<AllChooseCityEntity> list;
    /**
     * Current picks in the order made; drives the result strings, the count text and the five-item
     * limit.
     */
    private ArrayList<ChooseCityEntity> chooseList;
    /**
     * Hits from the last non-empty query; positions in searchListView index into it.
     */
    private ArrayList<SearchResult> searchList;
    private HomeApi homeApi;
    private ChooseCityZrAdapter adapter;
    private int dp12;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(this);
        list = new ArrayList<>();
        chooseList = new ArrayList<>();
        searchList = new ArrayList<>();
        dp12 = getResources().getDimensionPixelSize(R.dimen.dp_12);
        adapter = new ChooseCityZrAdapter(this, list);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_city_multi;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(this);
        editText.addTextChangedListener(this);
        searchListView.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        allCityApi();
    }

    private void allCityApi() {
        homeApi.showLoading();
        homeApi.allCityApi(new RxView() {
            @Override
            public void onResponse(boolean result, Object data, String msg) {
                handleAllCities(result, (ArrayList<AllChooseCityEntity>) data, msg);
            }
        });
    }

    /**
     * Prepends a "全国" group with id "", then in every group, that one included, prepends a child
     * copying the group's id and name. For example, a server group A with cities a1 and a2 becomes
     * [全国: 全国], [A: A, a1, a2], so child 0 of group 0 is the nationwide pick. The adapter is
     * attached only on success.
     */
    private void handleAllCities(boolean result, ArrayList<AllChooseCityEntity> allChooseCityEntities, String msg) {
        if (result) {
            AllChooseCityEntity entity =new AllChooseCityEntity();
            entity.setId("");
            entity.setName("全国");
            entity.setCity(new ArrayList<ChooseCityEntity>());
            allChooseCityEntities.add(0,entity);
            for (AllChooseCityEntity allChooseCityEntity : allChooseCityEntities) {
                ChooseCityEntity chooseCityEntity = new ChooseCityEntity();
                chooseCityEntity.setId(allChooseCityEntity.getId());
                chooseCityEntity.setName(allChooseCityEntity.getName());
                allChooseCityEntity.getCity().add(0, chooseCityEntity);
            }
            list.addAll(allChooseCityEntities);
            listView.setAdapter(adapter);
        }
        homeApi.dismissLoading();
    }

    @OnClick(R.id.right_text_view)
    public void rightClick(){
        // Joins picks with commas and drops the trailing one: a1 (id 11) and a2 (id 12) give
        // "a1,a2" and "11,12". With no picks both stay "". Picking only 全国 gives "全国" and "",
        // since that item's id is empty.
        String citys="";
        String ids="";
        for (ChooseCityEntity chooseCityEntity : chooseList) {
            citys+=chooseCityEntity.getName()+",";
            ids+=chooseCityEntity.getId()+",";
        }
        if (!TextUtils.isEmpty(citys)&&!TextUtils.isEmpty(ids)){
            citys=citys.substring(0,citys.length()-1);
            ids=ids.substring(0,ids.length()-1);
        }

        Intent intent = new Intent();
        intent.putExtra("citys",citys);
        intent.putExtra("ids",ids);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Deselecting always works, but a new pick is refused once five are chosen, even one that
     * would clear others. Before marking, conflicts are cleared: nationwide clears everything, a
     * group's whole-group item clears that group's other picks, a single city clears its group's
     * whole-group item, and any pick clears the nationwide item. Clearing runs before marking, so
     * the new item is never removed by its own rule. v is unused, which lets onItemClick pass
     * null.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition, int childPosition, long id) {
        final AllChooseCityEntity allChooseCityEntity = list.get(groupPosition);
        final ChooseCityEntity chooseCityEntity = allChooseCityEntity.getCity().get(childPosition);
        if (chooseCityEntity.isChoose()) {//点击已经选中的取消选中
            chooseCityEntity.setChoose(false);
            chooseList.remove(chooseCityEntity);
            removeAutoView(chooseCityEntity);
        } else {//点击未选中的
            if (chooseList.size() >= 5) {//个数已满
                ToastUtils.show("最多可选5个城市");
                return false;
            }
            if (groupPosition == 0 && childPosition == 0){//点击全国的全国按钮
                int count = list.size();
                for (int i = 0; i < count; i++) {//清空所有数据
                    for (ChooseCityEntity c : list.get(i).getCity()) {
                        removeChooseData(c);
                    }
                }
            }else if(childPosition == 0){//点击的是全部按钮,清除自己分组下的选择
                if (allChooseCityEntity.getCity().size()>1){
                    for (ChooseCityEntity c : allChooseCityEntity.getCity()) {
                        removeChooseData(c);
                    }
                }
            }else if(allChooseCityEntity.getCity().size()>1){//点击的不是全部按钮，清除自己分组下的全部按钮选择
                removeChooseData(allChooseCityEntity.getCity().get(0));
            }
            //清除全国的全国按钮选择
            removeChooseData(list.get(0).getCity().get(0));
            chooseCityEntity.setChoose(true);
            chooseList.add(chooseCityEntity);
            addAutoView(chooseCityEntity,groupPosition,childPosition);
        }
        if (chooseList.size()>0){
            chooseLin.setVisibility(View.VISIBLE);
        }else {
            chooseLin.setVisibility(View.GONE);
        }
        numberTv.setText("*已选择城市(" + chooseList.size() + ")");
        // Collapsing and re-expanding the group redraws its rows so the changed check marks show.
        listView.collapseGroup(groupPosition);//收缩
        listView.expandGroup(groupPosition);//展开
        return false;
    }

    /**
     * Acts only on a chosen item, keeping its flag, chooseList and chip in step.
     */
    private void removeChooseData(ChooseCityEntity c) {
        if (c.isChoose()) {
            c.setChoose(false);
            chooseList.remove(c);
            removeAutoView(c);
        }
    }

    //移除流式布局中的view
    private void removeAutoView(ChooseCityEntity chooseCityEntity){
        // Chips are found by the entity id set as their tag in addAutoView; no match means nothing
        // to remove.
        View viewWithTag = chooseLin.findViewWithTag(chooseCityEntity.getId());
        if (viewWithTag != null) {
            chooseLin.removeView(viewWithTag);
        }
    }

    //添加view到流式布局
    private void addAutoView(final ChooseCityEntity chooseCityEntity,final int groupPosition,final int childPosition){
        TextView textView = new TextView(this);
        // Horizontal padding is dp12 and vertical padding a third of it.
        textView.setPadding(dp12, dp12/3, dp12, dp12/3);
        textView.setTextSize(13);
        textView.setText(chooseCityEntity.getName());
        textView.setBackgroundResource(R.drawable.corners_blue_line);
        textView.setTextColor(getResources().getColor(R.color.colorRed));
        textView.setTag(chooseCityEntity.getId());
        chooseLin.addView(textView);
        // Tapping a chip deselects its item directly, outside onChildClick's rules, using the
        // stored group and child positions to find the entity in list. With no picks left, the
        // count reads "*未选择城市" and the chip row hides.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseLin.removeView(view);
                chooseList.remove(chooseCityEntity);
                if (chooseList.size() == 0) {
                    numberTv.setText("*未选择城市");
                } else {
                    numberTv.setText("*已选择城市(" + chooseList.size() + ")");
                }
                if (chooseList.size()>0){
                    chooseLin.setVisibility(View.VISIBLE);
                }else {
                    chooseLin.setVisibility(View.GONE);
                }
                list.get(groupPosition).getCity().get(childPosition).setChoose(false);
                // Only an expanded group needs the redraw.
                if (listView.isGroupExpanded(groupPosition)){
                    listView.collapseGroup(groupPosition);//收缩
                    listView.expandGroup(groupPosition);//展开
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

    @Override
    public void afterTextChanged(Editable s) {
        // Checks every child of every group, whole-group items included, for a substring match,
        // and records the group and child positions so a hit maps back to list. An empty query or
        // no match hides the results; each non-empty result set gets a new adapter.
        String searchStr = s.toString();
        if (!TextUtils.isEmpty(searchStr)) {
            int gSize = list.size();
            searchList.clear();
            for (int i = 0; i < gSize; i++) {
                List<ChooseCityEntity> children = list.get(i).getCity();
                int cSize = children.size();
                for (int j = 0; j < cSize; j++) {
                    if (children.get(j).getName().contains(searchStr)) {
                        SearchResult result = new SearchResult();
                        result.setEntity(children.get(j));
                        result.setGroupIndex(i);
                        result.setChildIndex(j);
                        searchList.add(result);
                    }
                }
            }
            if (searchList.size()>0){//有数据
                searchListView.setVisibility(View.VISIBLE);
                searchListView.setAdapter(new ChooseCityZrSearchAdapter(this, null, searchList));
            } else {
                searchListView.setVisibility(View.GONE);
            }
        } else {
            searchListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A pick from search goes through onChildClick, so the same limit and exclusions apply.
        SearchResult searchResult = searchList.get(position);
        // A hit that is already chosen is not toggled off. Clearing the text also hides the
        // results through afterTextChanged.
        if (!chooseList.contains(searchResult.getEntity())){//如果未选中
            onChildClick(listView, null, searchResult.getGroupIndex(), searchResult.getChildIndex(), 0);
        }
        editText.setText("");
        searchListView.setVisibility(View.GONE);
    }

    /**
     * One search hit: the matched entity plus its group and child positions in list, which
     * onItemClick hands to onChildClick.
     */
    public class SearchResult{
        private int groupIndex;
        private int childIndex;
        private ChooseCityEntity entity;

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

        public ChooseCityEntity getEntity() {
            return entity;
        }

        public void setEntity(ChooseCityEntity entity) {
            this.entity = entity;
        }
    }

}
