/*
 * Connects a BusinessActivity to its layout. bind looks up each required view by resource ID in
 * source through the finder and casts it into the matching target field. For views tied to a
 * handler, it attaches a debouncing listener that calls the target's click method. The description
 * strings name the field or method and are handed to the finder so a failed lookup or cast can say
 * which one it was. unbind only nulls the twelve fields, and the listeners set on the views stay
 * attached.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class BusinessActivity$$ViewBinder<T extends BusinessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Where a view feeds both a field and a handler, the
        // same found instance is cast into the field and then given the listener.
        View view;
        view = finder.findRequiredView(source, R.id.add_lin, "field 'addLin'");
        target.addLin = finder.castView(view, R.id.add_lin, "field 'addLin'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        // gz_tv is both stored and clickable, and its listener calls gzClick, which follows or
        // unfollows the business.
        view = finder.findRequiredView(source, R.id.gz_tv, "field 'gzTv' and method 'gzClick'");
        target.gzTv = finder.castView(view, R.id.gz_tv, "field 'gzTv'");
        // Every handler in bind is wrapped in DebouncingOnClickListener, so rapid repeated taps do
        // not run the target method several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gzClick();
            }
        });
        view = finder.findRequiredView(source, R.id.fk_tv, "field 'fkTv'");
        target.fkTv = finder.castView(view, R.id.fk_tv, "field 'fkTv'");
        view = finder.findRequiredView(source, R.id.fans_tv, "field 'fansTv'");
        target.fansTv = finder.castView(view, R.id.fans_tv, "field 'fansTv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'addressClick'");
        target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addressClick();
            }
        });
        view = finder.findRequiredView(source, R.id.new_tv, "field 'newTv'");
        target.newTv = finder.castView(view, R.id.new_tv, "field 'newTv'");
        view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
        target.desTv = finder.castView(view, R.id.des_tv, "field 'desTv'");
        // The description edit icon is stored so the activity can show it for admins, and its
        // click calls desEditClick.
        view = finder.findRequiredView(source, R.id.des_edit_img, "field 'desEditImg' and method 'desEditClick'");
        target.desEditImg = finder.castView(view, R.id.des_edit_img, "field 'desEditImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.desEditClick();
            }
        });
        view = finder.findRequiredView(source, R.id.logo_img, "field 'logoImg' and method 'logoClick'");
        target.logoImg = finder.castView(view, R.id.logo_img, "field 'logoImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoClick();
            }
        });
        // open_new_img and open_des_img are stored so the activity can show or hide them, and
        // their clicks expand the matching text.
        view = finder.findRequiredView(source, R.id.open_new_img, "field 'openNewImg' and method 'openNewClick'");
        target.openNewImg = finder.castView(view, R.id.open_new_img, "field 'openNewImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNewClick();
            }
        });
        view = finder.findRequiredView(source, R.id.open_des_img, "field 'openDesImg' and method 'openDesClick'");
        target.openDesImg = finder.castView(view, R.id.open_des_img, "field 'openDesImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDesClick();
            }
        });
        // From here on the views get only a click listener and no field. fb_lin, fk_lin, fans_lin,
        // fd_tv and share_tv are not kept on the target.
        view = finder.findRequiredView(source, R.id.fb_lin, "method 'fbClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fbClick();
            }
        });
        view = finder.findRequiredView(source, R.id.fk_lin, "method 'fangkeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fangkeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.fans_lin, "method 'fansClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fansClick();
            }
        });
        // fd_tv forwards to fdClick, which in the activity opens the same bill screen as fbClick.
        view = finder.findRequiredView(source, R.id.fd_tv, "method 'fdClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fdClick();
            }
        });
        view = finder.findRequiredView(source, R.id.share_tv, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields assigned in bind, in the same order. The handler-only views had
        // no field to clear.
        target.addLin = null;
        target.nameTv = null;
        target.gzTv = null;
        target.fkTv = null;
        target.fansTv = null;
        target.addressTv = null;
        target.newTv = null;
        target.desTv = null;
        target.desEditImg = null;
        target.logoImg = null;
        target.openNewImg = null;
        target.openDesImg = null;
    }
}
