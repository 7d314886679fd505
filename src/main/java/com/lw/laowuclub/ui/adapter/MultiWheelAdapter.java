/*
 * Supplies numbered rows for a wheel-style RecyclerView: count text rows labeled from start to
 * start + count - 1, with a blank 100dp view at each end. The end views get their own view type
 * and are never bound with text. setCount changes only the stored count, so the caller must notify
 * the RecyclerView itself.
 */
package com.lw.laowuclub.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MultiWheelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * View type for the blank end views; it only has to differ from the default type that
     * super.getItemViewType returns for rows.
     */
    private int TYPE_VIEW = 1024 + 50;
    private int start;
    private int count;
    private Context context;

    public MultiWheelAdapter(Context context, int start, int count) {
        this.context = context;
        this.start = start;
        this.count = count;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the value, with no notify call, so the list updates only when the caller
     * notifies the adapter.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == TYPE_VIEW) {
            View view = new View(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100.0F)));
            // The tag marks end views so code holding the view can tell it apart from a text row.
            view.setTag("header");
            holder = new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_wheel, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder absHolder, int position) {
        if (getItemViewType(position) != TYPE_VIEW) {
            ViewHolder holder = (ViewHolder) absHolder;
            // Position 0 is a blank view, so the label is shifted by one: with start 1, position 1
            // shows "1" and position count shows start + count - 1. Appending "" makes a String,
            // which keeps setText from reading the int as a resource id.
            holder.text.setText(start + position - 1 + "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The first and last positions are blank; with count 0 there are two items, and both are
        // blank.
        if (position == 0 || position == getItemCount() - 1) {
            return TYPE_VIEW;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the two blank end views to the count of numbered rows.
        return count + 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // For a blank end view, which is a plain View, this lookup yields null, which is why
            // binding skips that view type.
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
