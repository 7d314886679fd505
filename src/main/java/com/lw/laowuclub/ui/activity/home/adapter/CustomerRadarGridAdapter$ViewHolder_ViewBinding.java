/*
 * Attaches CustomerRadarGridAdapter.ViewHolder to a row view by looking up its icon, count and
 * description views by id. unbind clears those fields again and works only once: it drops the
 * holder reference, so a second call throws IllegalStateException.
 */
package com.lw.laowuclub.ui.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class CustomerRadarGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerRadarGridAdapter.ViewHolder holder;

    @UiThread
    public CustomerRadarGridAdapter$ViewHolder_ViewBinding(CustomerRadarGridAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup fails when the row layout lacks the id, so item_customer_radar_grid must
        // contain all three views.
        holder.leftImg = Utils.findRequiredViewAsType(view, R.id.left_img, "field 'leftImg'", ImageView.class);
        holder.numberTv = Utils.findRequiredViewAsType(view, R.id.number_tv, "field 'numberTv'", TextView.class);
        holder.desTv = Utils.findRequiredViewAsType(view, R.id.des_tv, "field 'desTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerRadarGridAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder first is what lets the null check above detect a repeated unbind.
        this.holder = null;
        holder.leftImg = null;
        holder.numberTv = null;
        holder.desTv = null;
    }
}
