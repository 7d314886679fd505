/*
 * Connects NewsDetailActivity to its views. bind finds six required views by id and casts them
 * into the target's fields. It also routes taps on the title-bar image, the collection icon and
 * the separate share image to rightClick, collectionClick and shareClick. The share image only
 * gets a listener and is never stored. unbind nulls the six stored fields.
 */
package com.lw.laowuclub.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.allTitleNameTv = finder.castView(finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'"), R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // A single lookup serves both the field and the click handler, so the failure description
    // names both.
    view = finder.findRequiredView(source, R.id.all_title_right_img, "field 'allTitleRightImg' and method 'rightClick'");
    target.allTitleRightImg = finder.castView(view, R.id.all_title_right_img, "field 'allTitleRightImg'");
    // The debouncing listener ignores a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.editText = finder.castView(finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
    target.replyTv = finder.castView(finder.findRequiredView(source, R.id.reply_tv, "field 'replyTv'"), R.id.reply_tv, "field 'replyTv'");
    view = finder.findRequiredView(source, R.id.collection_img, "field 'collectionImg' and method 'collectionClick'");
    target.collectionImg = finder.castView(view, R.id.collection_img, "field 'collectionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.collectionClick();
      }
    });
    ((View) finder.findRequiredView(source, R.id.share_img, "method 'shareClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareClick();
      }
    });
  }

  /**
   * share_img needs no clearing here because no field holds it.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.allTitleRightImg = null;
    target.recyclerView = null;
    target.editText = null;
    target.replyTv = null;
    target.collectionImg = null;
  }
}
