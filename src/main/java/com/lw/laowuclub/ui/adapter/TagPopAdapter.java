/*
 * Shows a list of named tags in which the row at index is drawn red and every other row black.
 * index starts at -1, so no row is marked until setIndex is called, which also redraws the whole
 * list; getIndex returns the last position set.
 */
package com.lw.laowuclub.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.IdNameEntity;

import java.util.ArrayList;

public class TagPopAdapter extends BaseQuickAdapter<IdNameEntity,BaseViewHolder> {
    private int index =-1;
    /**
     * Raw ArrayList; its elements must be IdNameEntity, because convert receives them as that
     * type.
     */
    public TagPopAdapter(ArrayList data) {
        super(R.layout.item_city_text, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, IdNameEntity item) {
        // Both colours are set explicitly so a recycled row loses an earlier highlight.
        if (index==holder.getAdapterPosition()){
            holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.colorRed));
        }else {
            holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.colorBlack));
        }
        holder.setText(R.id.text,item.getName());
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }
}
