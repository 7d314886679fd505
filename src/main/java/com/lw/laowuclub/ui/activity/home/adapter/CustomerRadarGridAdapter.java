/*
 * Supplies a grid of exactly four customer-radar cells. Each cell pairs a description string, an
 * icon and a number color, all read by index from three parallel arrays. The constructor seeds
 * every cell with a placeholder count, and setListData later overwrites the counts and refreshes
 * the grid. getView renders each cell as its count followed by a fixed suffix, tinted with the
 * cell's color.
 */
package com.lw.laowuclub.ui.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.home.bean.RadarItem;

import java.util.ArrayList;

/**
 * 客户雷达 适配器
 */

public class CustomerRadarGridAdapter extends BaseAdapter {

    /**
     * dess, drawableRess and colorRess are read with the same index 0 to 3, so their entries must
     * stay in matching order.
     */
    private String[] dess = {"看过您的供求信息", "看过您的动态信息", "看过您的个人名片", "来自小程序的访问量"};
    private int[] drawableRess = {R.mipmap.home_gong_data_b, R.mipmap.home_gong_data_r,
            R.mipmap.home_gong_data_p, R.mipmap.home_gong_data_g};
    private int[] colorRess = {R.color.color00AA, R.color.colorRed, R.color.colorBF37, R.color.color89DB};

    private ArrayList<RadarItem> list;
    private LayoutInflater inflater;

    public CustomerRadarGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        // The bound of 4 requires each array to hold at least four entries.
        for (int i = 0; i < 4; i++) {
            RadarItem item = new RadarItem();
            item.setDes(dess[i]);
            item.setDrawableRes(drawableRess[i]);
            item.setColorRes(colorRess[i]);
            item.setNumber("438");
            list.add(item);
        }
    }


    /**
     * 填充数据
     */
    public void setListData(String... v) {
        // Extra arguments are ignored and missing ones keep the previous count; for example,
        // setListData("5", "7") updates only the first two cells.
        for (int i = 0; i < 4; i++) {
            if (i < v.length)
                list.get(i).setNumber(v[i]);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is given, and its holder is stored as
            // the tag so later calls reuse the views already looked up.
            convertView = inflater.inflate(R.layout.item_customer_radar_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        RadarItem item = list.get(position);
        // A count of "12" is shown as "12次".
        holder.numberTv.setText(item.getNumber() + "次");
        // The color resource id comes from the item and is resolved through the row's own context.
        holder.numberTv.setTextColor(convertView.getContext().getResources().getColor(item.getColorRes()));
        holder.leftImg.setImageResource(item.getDrawableRes());
        holder.desTv.setText(item.getDes());

        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.left_img)
        ImageView leftImg;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.des_tv)
        TextView desTv;

        /**
         * ButterKnife.bind fills the three annotated fields from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
