/*
 * Connects the activity's annotated view fields to the views in its layout and wires a click on
 * the title text to titleClick. bind looks up each required id through the finder, casts the view
 * to the field's type and assigns it to the target; unbind nulls the same eight fields so the
 * target stops holding the views.
 */
package com.lw.laowuclub.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class TradeKickerActivity$$ViewBinder<T extends TradeKickerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is not in the layout, so
        // every field assigned here must exist in the inflated layout before bind runs.
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // A DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap on the title runs titleClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titleClick();
            }
        });

        // Each remaining field follows the same pattern of lookup, cast and assignment; none of
        // these views gets a listener here.
        target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");

        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");

        target.swipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");

        target.radio1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio1, "field 'radio1'"), R.id.radio1, "field 'radio1'");

        target.radio2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio2, "field 'radio2'"), R.id.radio2, "field 'radio2'");

        target.radio3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio3, "field 'radio3'"), R.id.radio3, "field 'radio3'");

        target.radio4 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio4, "field 'radio4'"), R.id.radio4, "field 'radio4'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here match the fields assigned in bind; a field added to one method
        // must be added to the other.
        target.allTitleNameTv = null;
        target.radioGroup = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.radio4 = null;
    }
}
