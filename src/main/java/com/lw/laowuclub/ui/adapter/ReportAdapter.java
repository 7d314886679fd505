/*
 * Shows report reasons as plain strings, one item_report_dialog row per string, with no click
 * wiring of its own.
 */
package com.lw.laowuclub.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportAdapter(@Nullable List<String> data) {
        super(R.layout.item_report_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_name_tv, item);
    }
}
