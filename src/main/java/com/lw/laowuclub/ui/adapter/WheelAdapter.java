/*
 * Shows IdNameEntity items as single text rows in item_wheel, one per entry, using only each
 * item's name; the initial list may be null, as marked.
 */
package com.lw.laowuclub.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.IdNameEntity;

import java.util.List;

public class WheelAdapter extends BaseQuickAdapter<IdNameEntity, BaseViewHolder> {

    public WheelAdapter(@Nullable List<IdNameEntity> data) {
        super(R.layout.item_wheel, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IdNameEntity item) {
        helper.setText(R.id.text, item.getName());
    }
}
