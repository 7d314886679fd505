/*
 * Lists TypeRedData records in one of two modes. "receive" shows the sender's nickname and
 * confirm_time; any other mode shows the recipient and paid_time. Both times are formatted as
 * MM-dd HH:mm, and the amount is shown in both modes.
 */
package com.lw.laowuclub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.TypeRedData;
import com.lw.laowuclub.utils.DateUtils;

import java.util.List;

public class RedRecordAdapter extends BaseQuickAdapter<TypeRedData, BaseViewHolder> {

    /**
     * Must be non-null. Only the exact value "receive" selects the sender view.
     */
    private String mode;

    public RedRecordAdapter(List<TypeRedData> data, String mode) {
        super(R.layout.item_red_record, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeRedData item) {
        if (mode.equals("receive")) {
            helper.setText(R.id.item_name, item.getFrom_user().getNickname());
            helper.setText(R.id.item_time, DateUtils.getDateToString(item.getConfirm_time(), "MM-dd HH:mm"));
        } else {
            helper.setText(R.id.item_name, item.getTo_user().getNickname());
            helper.setText(R.id.item_time, DateUtils.getDateToString(item.getPaid_time(), "MM-dd HH:mm"));
        }

        helper.setText(R.id.item_money, "¥ " + item.getMoney());
    }
}
