/*
 * Shows one transfer record as a signed amount and a time. The amount gets "-" when the sender's
 * uid equals MyData.uid and "+" otherwise.
 */
package com.lw.laowuclub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.TypeRedData;
import com.lw.laowuclub.utils.DateUtils;

import java.util.List;

//转赠记录适配器
public class TransferRecordAdapter extends BaseQuickAdapter<TypeRedData, BaseViewHolder> {

    public TransferRecordAdapter(List<TypeRedData> datas) {
        super(R.layout.item_transfer_record, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, TypeRedData data) {

        // getFrom_user() and its uid must be non-null. For example, a money value of 50 shows
        // "-50" when the current user sent it and "+50" when the current user received it.
        if (data.getFrom_user().getUid().equals(MyData.uid)) {
            helper.setText(R.id.item_money, "-" + data.getMoney());
        } else {
            helper.setText(R.id.item_money, "+" + data.getMoney());
        }

        helper.setText(R.id.item_time, DateUtils.getDateToString(data.getPaid_time(), "MM-dd HH:mm"));
    }
}
