/*
 * Fills one item_bill row per BillData entry in a quick-adapter list: remark goes to type_tv,
 * value to item_money, and create_time, after DateUtils.getDateToString, to item_time.
 */
package com.lw.laowuclub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.BillData;
import com.lw.laowuclub.utils.DateUtils;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillData, BaseViewHolder> {
    public BillAdapter(List<BillData> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillData item) {
        helper.setText(R.id.type_tv, item.getRemark());
        helper.setText(R.id.item_money, item.getValue());
        helper.setText(R.id.item_time, DateUtils.getDateToString(item.getCreate_time()));
    }
}
