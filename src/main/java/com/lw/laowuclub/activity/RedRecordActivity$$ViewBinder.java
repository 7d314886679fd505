/*
 * Binds the red-envelope record screen's title and list views onto the activity and wires the
 * title as a close button. The title view is looked up once, then both cast into its field and
 * given a DebouncingOnClickListener that calls titleClick(). That listener drops repeated clicks
 * arriving in quick succession. unbind() nulls both fields.
 */
package com.lw.laowuclub.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class RedRecordActivity$$ViewBinder<T extends RedRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleClick();
      }
    });
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.recyclerView = null;
  }
}
