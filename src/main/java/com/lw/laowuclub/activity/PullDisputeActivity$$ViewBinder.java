/*
 * Connects PullDisputeActivity's views: the title, the right title text, the content editor, the
 * add button and the thumbnail row become fields. The title, the right text and the add button
 * each get a debounced click listener that calls titleClick, rightClick or addClick. Each missing
 * id throws, and the description names the field and the method that view served.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class PullDisputeActivity$$ViewBinder<T extends PullDisputeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // The view found once serves as both field and click target, so the listener goes on the
        // same view that was cast into allTitleNameTv.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.titleClick();
            }
        });
        view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
        target.allTitleRightTv = finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rightClick();
            }
        });
        view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
        target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
        view = finder.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'addClick'");
        target.addImg = finder.castView(view, R.id.add_img, "field 'addImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addClick();
            }
        });
        view = finder.findRequiredView(source, R.id.add_lin, "field 'addLin'");
        target.addLin = finder.castView(view, R.id.add_lin, "field 'addLin'");
    }

    /**
     * Only field references are cleared; the three click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightTv = null;
        target.contentEdit = null;
        target.addImg = null;
        target.addLin = null;
    }
}
