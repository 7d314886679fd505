/*
 * Shows a list of city groups. Each row holds the group's name and a wrapping layout with one
 * tappable TextView per city in that group. Tapping a city sets RESULT_OK on the hosting activity,
 * with the city's name as the "city" extra and its id as the "id" extra, and then finishes the
 * activity.
 */
package com.lw.laowuclub.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.InitialCityData;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

import java.util.List;

public class CityZrAdapter extends BaseAdapter {
    private Activity activity;
    private List<InitialCityData> cities;
    private LayoutInflater inflater;
    /**
     * Result of DensityUtil.dip2px(activity, 3f), computed once. City chips use it as vertical
     * padding and four times it as horizontal padding.
     */
    private int padding;

    public CityZrAdapter(Activity activity,List<InitialCityData> cities) {
        this.activity = activity;
        this.cities = cities;
        this.inflater = LayoutInflater.from(activity);
        padding = DensityUtil.dip2px(activity,3f);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle. The holder is kept as the
        // view's tag so recycled rows reuse their bound views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_zr,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InitialCityData cityData = cities.get(position);
        holder.nameTv.setText(cityData.getName());
        int num = cityData.getList().size();
        // A recycled row still holds the chips of the group it showed before, so they are removed
        // before this position's chips are added.
        holder.autoLin.removeAllViews();
        for(int i = 0; i < num; i ++) {
            TextView textView = new TextView(activity);
            textView.setPadding(4 * padding, padding, 4 * padding, padding);
            textView.setTextSize(13f);
            textView.setText(cityData.getList().get(i).getName());
            textView.setBackgroundResource(R.drawable.ash_line_corners_bg);
            textView.setTextColor(activity.getResources().getColor(R.color.colorText));
            // The city id rides on the chip's tag and is read back with toString in the click
            // handler.
            textView.setTag(cityData.getList().get(i).getId());
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("city",((TextView)v).getText().toString());
                    intent.putExtra("id",v.getTag().toString());
                    // Both extras come from the tapped view itself, not from the list, so each
                    // chip carries everything the result needs.
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
            });
            holder.autoLin.addView(textView);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.auto_lin)
        AutoNewLineLayout autoLin;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
