/*
 * Draws a sectioned city list with two row kinds: an initial header row and a city name row. Each
 * item's type code picks the layout in the constructor and the cast in convert.
 */
package com.lw.laowuclub.ui.activity.city.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CityItemEntity;
import com.lw.laowuclub.net.entity.InitialCityEntity;

import java.util.List;

public class CityAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CityAdapter(List<MultiItemEntity> datas) {
        super(datas);
        // The codes 11 and 22 must equal the values the items report as their type; an item with
        // any other code gets no layout mapped here.
        addItemType(11, R.layout.item_city_head);
        addItemType(22, R.layout.item_city_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each case casts to the entity type that goes with its code, so an item whose type code
        // does not match its class fails with a ClassCastException.
        switch (holder.getItemViewType()) {
            case 11:
                holder.setText(R.id.title_tv, ((InitialCityEntity) item).getName());
                break;
            case 22:
                holder.setText(R.id.text, ((CityItemEntity) item).getName());
                break;
        }
    }
}
