/*
 * Shows cities grouped under an initial, laying each group's cities out as wrapped, tappable text
 * chips. A tap returns the chip's city name and id to the caller and closes the screen, in the
 * same form as the search list uses.
 */
package com.lw.laowuclub.ui.activity.city.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CityItemEntity;
import com.lw.laowuclub.net.entity.InitialCityEntity;
import com.lw.laowuclub.ui.view.AutoNewLineLayout;

public class CityZrAdapter extends BaseQuickAdapter<InitialCityEntity, BaseViewHolder> {

    /**
     * Holds the dp_12 dimension in pixels, used for the horizontal chip padding and, divided by
     * three, for the vertical padding.
     */
    private int dp15;
    private Activity mActivity;

    public CityZrAdapter(Activity activity) {
        super(R.layout.item_city_auto);
        this.mActivity = activity;
        this.dp15 = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_12);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitialCityEntity item) {
        helper.setText(R.id.title_tv, item.getName());
        final AutoNewLineLayout autoLayout = helper.getView(R.id.auto_layout);
        // The holder may be recycled from another group, so its old chips are cleared before this
        // group's chips are added.
        autoLayout.removeAllViews();
        int size = item.getList().size();
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(mActivity);
            // Vertical padding is a third of the horizontal padding; for example, 36 px gives 12
            // px above and below.
            textView.setPadding(dp15, dp15 / 3, dp15, dp15 / 3);
            textView.setText(((CityItemEntity) item.getList().get(i)).getName());
            textView.setBackgroundResource(R.drawable.corners_line);
            textView.setTextColor(mActivity.getResources().getColor(R.color.colorBlack));
            // The tag holds the city id, so the shared click code can read it from the view
            // instead of capturing the item.
            textView.setTag(((CityItemEntity) item.getList().get(i)).getId());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("city", ((TextView) v).getText().toString());
                    // The name is read back from the chip's own text, and the id from its tag
                    // through toString.
                    intent.putExtra("id", v.getTag().toString());
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }
            });
            autoLayout.addView(textView);
        }
    }
}
