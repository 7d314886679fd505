/*
 * Shows one plain text row per city in a list widget, drawn from either a full city list or a list
 * of search results. When the city list is non-null it takes priority over the search results for
 * both the row count and the row text.
 */
package com.lw.laowuclub.ui.activity.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.ChooseCityEntity;
import com.lw.laowuclub.ui.activity.city.CityMultiActivity.SearchResult;

import java.util.ArrayList;

public class ChooseCityZrSearchAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ChooseCityEntity> list;
    private ArrayList<SearchResult> searchList;
    /**
     * Pixel value of 12 dp, computed once in the constructor and used as padding on every side of
     * each row.
     */
    private int dp12;

    public ChooseCityZrSearchAdapter(Context context, ArrayList<ChooseCityEntity> list, ArrayList<SearchResult> searchList) {
        this.context = context;
        this.list = list;
        this.searchList = searchList;
        this.dp12 = DensityUtil.dip2px(context, 12);
    }

    @Override
    public int getCount() {
        // The city list wins whenever it is non-null, so the search list is only counted when the
        // city list is null; if both are null this call throws.
        return list == null ? searchList.size() : list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are styled once, when created; a recycled row keeps its colour, size and padding
        // and only gets new text below.
        if (convertView == null) {
            convertView = new TextView(context);
            ((TextView) convertView).setTextColor(context.getResources().getColor(R.color.colorBlack));
            ((TextView) convertView).setTextSize(15);
            convertView.setPadding(dp12, dp12, dp12, dp12);
        }
        // Uses the same priority as getCount, so the row text always comes from the list that set
        // the count.
        if (list != null) {
            ((TextView) convertView).setText(list.get(position).getName());
        } else if (searchList != null) {
            ((TextView) convertView).setText(searchList.get(position).getEntity().getName());
        }
        return convertView;
    }


}
