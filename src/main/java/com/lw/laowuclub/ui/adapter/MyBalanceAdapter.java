/*
 * Binds balance records: the remark as the type label, the value after a yen sign, and the
 * creation time formatted by TimeUtil.
 */
package com.lw.laowuclub.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.BalanceEntity;
import com.lw.laowuclub.utils.TimeUtil;

public class MyBalanceAdapter extends BaseQuickAdapter<BalanceEntity, BaseViewHolder> {
    public MyBalanceAdapter() {
        super(R.layout.item_my_balance);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceEntity item) {
        helper.setText(R.id.type_tv, item.getRemark());
        // The value is shown as returned after the sign, with no number formatting here.
        helper.setText(R.id.item_money, "¥" + item.getValue());
        helper.setText(R.id.item_time, TimeUtil.formatTime(item.getCreate_time()));
    }
}
