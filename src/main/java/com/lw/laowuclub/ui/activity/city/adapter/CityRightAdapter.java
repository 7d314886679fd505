/*
 * Fills the right-hand column with one row per map, showing each map's "name" value in the letter
 * view.
 */
package com.lw.laowuclub.ui.activity.city.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;

import java.util.HashMap;

public class CityRightAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    public CityRightAdapter() {
        super(R.layout.item_city_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        // A map without a "name" key gives null, so the row shows no text.
        helper.setText(R.id.letter_tv, item.get("name"));
    }
}
