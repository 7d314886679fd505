/*
 * Lists city search results by name, and returns the tapped city to the calling screen.
 */
package com.lw.laowuclub.ui.activity.city.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CityItemEntity;

public class CitySearchAdapter extends BaseQuickAdapter<CityItemEntity, BaseViewHolder> {

    private Activity mActivity;

    public CitySearchAdapter(Activity activity) {
        super(R.layout.item_city_search);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CityItemEntity item) {
        holder.setText(R.id.item_name_tv, item.getName());
        // A new listener is set on each bind because recycled rows are reused for other items;
        // each one captures the item it was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("city", item.getName());
                intent.putExtra("id", item.getId());
                // The caller receives the name under "city" and the id under "id" in the result
                // intent; this screen then closes.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }
}
