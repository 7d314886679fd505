/*
 * Shows two string lists one after the other as a single list, with a label shown only on the
 * first row of the second list. Both lists are kept by reference, so their sizes at the time of
 * each call decide the row count and the split. Each row's holder is kept in the row view's tag
 * and reused when Android passes a recycled row back.
 */
package com.lw.laowuclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;

import java.util.List;

public class SoSoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> names;
    private List<String> extraNames;
    private Context context;

    public SoSoAdapter(Context context, List<String> names, List<String> extraNames) {
        this.context=context;
        this.names = names;
        this.extraNames = extraNames;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With 3 names and 2 extra names there are 5 rows: 0 to 2 from names, 3 and 4 from
        // extraNames.
        return names.size() + extraNames.size();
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_so_so, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.typeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < names.size()) {
            holder.nameTv.setText(names.get(position));
        } else {
            // Rows past the first list are shifted back by its size, so with 3 names row 4 reads
            // extraNames.get(1).
            holder.nameTv.setText(extraNames.get(position - names.size()));
        }
        // Only the row at index names.size() shows the type label; if extraNames is empty that row
        // never exists and the label never shows.
        if (names.size() == position) {
            holder.typeTv.setVisibility(View.VISIBLE);
        } else {
            holder.typeTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.type_tv)
        TextView typeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
