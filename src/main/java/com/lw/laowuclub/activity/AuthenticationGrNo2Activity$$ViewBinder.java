/*
 * Connects the rejected-verification screen's four text views to their fields and sends clicks on
 * next_tv to nextClick. unbind clears the four view fields and leaves the click listener on the
 * view.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationGrNo2Activity$$ViewBinder<T extends AuthenticationGrNo2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.id_cord_tv, "field 'idCordTv'");
        target.idCordTv = finder.castView(view, R.id.id_cord_tv, "field 'idCordTv'");
        view = finder.findRequiredView(source, R.id.msg_tv, "field 'msgTv'");
        target.msgTv = finder.castView(view, R.id.msg_tv, "field 'msgTv'");
        // The debounce means a rapid double tap opens the photo form only once.
        view = finder.findRequiredView(source, R.id.next_tv, "method 'nextClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.nextClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.allTitleNameTv = null;
        target.nameTv = null;
        target.idCordTv = null;
        target.msgTv = null;
    }
}
