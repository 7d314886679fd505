/*
 * Shows the tag names as a list of radio buttons, one row per TagsData entry. The row at
 * selectedPosition is checked and its indicator view is visible. Checking any other row makes it
 * visible, resets the popup and reports that position to the listener. selectedPosition is set
 * only in the constructor, so this adapter never moves the highlight by itself.
 */
package com.lw.laowuclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.callback.OnTagSelectedListener;
import com.lw.laowuclub.data.TagsData;
import com.lw.laowuclub.dialog.FilterPopup;

import java.util.List;

public class ScreenPopAdapter extends BaseAdapter {

    private List<TagsData> tags;
    private LayoutInflater inflater;
    private OnTagSelectedListener listener;
    private FilterPopup popup;
    /**
     * Fixed at construction. It decides which row starts checked, and clicks on it do not reach
     * the listener.
     */
    private int selectedPosition;

    public ScreenPopAdapter(Context context, List<TagsData> tags, OnTagSelectedListener onTagSelectedListener,
                            FilterPopup popup, int selectedPosition) {
        inflater = LayoutInflater.from(context);
        this.tags = tags;
        listener = onTagSelectedListener;
        this.popup = popup;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent and tagged with its holder, so recycled views can skip the
            // lookup.
            convertView = inflater.inflate(R.layout.item_h_scroll_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TagsData bean = tags.get(position);
        viewHolder.itemHName.setText(bean.getName());

        final ViewHolder holderRef = viewHolder;
        // The listener is set before setChecked below, so checking the selected row in code also
        // fires it. The selectedPosition != position test keeps that from calling reset and
        // onTagSelected for a row that is already selected. Setting a fresh listener on each bind
        // keeps position tied to the row's current item.
        viewHolder.itemHName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holderRef.itemHView.setVisibility(View.VISIBLE);
                    if (listener != null && selectedPosition != position) {
                        popup.reset();
                        listener.onTagSelected(position);
                    }
                }
            }
        });

        //根据选中的 position设置checked
        if (selectedPosition == position) {
            viewHolder.itemHName.setChecked(true);
        } else {
            viewHolder.itemHName.setChecked(false);
            viewHolder.itemHView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.item_h_name)
        RadioButton itemHName;
        @Bind(R.id.item_h_view)
        View itemHView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
