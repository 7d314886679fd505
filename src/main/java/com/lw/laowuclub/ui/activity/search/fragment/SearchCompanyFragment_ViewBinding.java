/*
 * Butter Knife binding that sets the fragment's recyclerView field to the recycler_view view and
 * clears it on unbind. The field must not be private for this direct assignment to work.
 */
package com.lw.laowuclub.ui.activity.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class SearchCompanyFragment_ViewBinding implements Unbinder {
    private SearchCompanyFragment target;

    @UiThread
    public SearchCompanyFragment_ViewBinding(SearchCompanyFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompanyFragment target = this.target;
        // Because target is nulled after the first unbind, a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
