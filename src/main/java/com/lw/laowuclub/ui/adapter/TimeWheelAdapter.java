/*
 * Shows each string of the given list as one item_wheel row, with no selection state or click
 * handling of its own.
 */
package com.lw.laowuclub.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;

import java.util.List;

public class TimeWheelAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public TimeWheelAdapter(@Nullable List<String> data) {
        super(R.layout.item_wheel, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text,item);
    }
}
