/*
 * Feeds an ExpandableListView from a list of AllChooseCityEntity, where each group's children are
 * its getCity list and positions double as ids. Group rows show the province name. Child rows show
 * a name coloured by each entity's choose flag, so changing that flag and notifying the adapter
 * recolours the row.
 */
package com.lw.laowuclub.ui.activity.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.AllChooseCityEntity;
import com.lw.laowuclub.net.entity.ChooseCityEntity;

import java.util.ArrayList;

/**
 * Provinces as groups and their cities as children. Child 0 of each group is its "all" option and
 * reads "全部", except in the nationwide group, where it keeps its own name. Chosen children are
 * shown in red.
 */
public class ChooseCityZrAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<AllChooseCityEntity> list;

    public ChooseCityZrAdapter(Context context, ArrayList<AllChooseCityEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a group's city list is null, so every group needs a list, even an empty one.
        return list.get(groupPosition).getCity().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getCity().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions and hasStableIds is false, so rows are not tracked across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; a new layout is inflated only when convertView
        // is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_head, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_tv)).setText(list.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_text, parent, false);
        }
        ChooseCityEntity entity = list.get(groupPosition).getCity().get(childPosition);
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        // For example, group 3, child 0 reads 全部, while group 0, child 0 shows entity.getName()
        // and any child above 0 shows its city name.
        textView.setText(childPosition == 0 && groupPosition > 0 ? "全部" : entity.getName());
        // The colour is set on every bind, not only for chosen rows, so a recycled red row turns
        // black again when it is rebound to an unchosen city.
        textView.setTextColor(context.getResources().getColor(entity.isChoose() ? R.color.colorRed : R.color.colorBlack));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child accepts clicks, including the 全部 entries.
        return true;
    }
}
