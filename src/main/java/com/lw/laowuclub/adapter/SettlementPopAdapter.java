/*
 * Shows a fixed list of settlement options in a popup list and marks one as chosen. The chosen
 * option is given once, as text, in the constructor. An empty or null choice marks the first
 * option. Each row's holder is kept in the row view's tag, so a recycled row reuses its holder
 * instead of looking up its views again.
 */
package com.lw.laowuclub.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class SettlementPopAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The order here is the row order, and index 0 is the row marked when nothing is chosen.
     */
    private String[] options = {"不限", "按小时返费", "按天返费", "按月返费"};
    /**
     * Compared by exact text with the entries of options, so it must match one of them to mark
     * that row.
     */
    private String  selected;
    private Resources resources;

    public SettlementPopAdapter(Context context, String selected) {
        this.selected = selected;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_type_pop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(options[position]);
        // Colour and check image are reset before the checks because a recycled row may still show
        // the marked state of the row it showed before.
        holder.nameTv.setTextColor(resources.getColor(R.color.colorText));
        holder.img.setVisibility(View.GONE);
        // For example, a null choice marks row 0, and a choice equal to options[2] marks row 2
        // only; text matching no option marks no row.
        if(TextUtils.isEmpty(selected) && position==0){
            holder.nameTv.setTextColor(resources.getColor(R.color.colorRed));
            holder.img.setVisibility(View.VISIBLE);
        } else if(!TextUtils.isEmpty(selected) && (selected.equals(options[position]))){
            holder.nameTv.setTextColor(resources.getColor(R.color.colorRed));
            holder.img.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.img)
        ImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
