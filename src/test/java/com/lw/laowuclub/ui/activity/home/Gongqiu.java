/*
 * Finds views and drives form rows on the need and supply (gongqiu) screens for the tests.
 * supplyPage walks MainActivity's fragments down to the HomeFragment, then through its child
 * fragments to a visible ConfessionFragment. type and pick both call Ui.laidOut first, so the
 * list's rows exist as children before one is picked out by index.
 */
package com.lw.laowuclub.ui.activity.home;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lw.laowuclub.R;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.home.fragment.ConfessionFragment;
import com.lw.laowuclub.ui.activity.home.fragment.HomeFragment;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers for need and supply posts: the home tab's supply page, and the forms' rows (edit boxes and pickers). */
public final class Gongqiu {
    private Gongqiu() {
    }

    /** The home tab's supply (供人) page's view, once it is created and shown. */
    public static View supplyPage(MainActivity main) {
        // Only a ConfessionFragment whose user-visible hint is set counts, so this returns null
        // while another page of the home tab is the one shown.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    if (page instanceof ConfessionFragment && page.getUserVisibleHint()) {
                        return page.getView();
                    }
                }
            }
        }
        return null;
    }

    /** Types into a form row's edit box as the user does (the row keeps what it hears while focused). */
    public static void type(RecyclerView list, int row, String text) {
        EditText edit = (EditText) Ui.laidOut(list).getChildAt(row).findViewById(R.id.edit_text);
        // Focus comes before setText because the row keeps only the text it hears while focused;
        // without it the typed value would not be kept.
        edit.requestFocus();
        edit.setText(text);
    }

    /** Taps a form row that opens a picker dialog, and confirms the picker's first choice. */
    public static void pick(RecyclerView list, int row) {
        Ui.tap(Ui.laidOut(list), row);
        // The picker is taken as Robolectric's most recently shown dialog, and ok_tv confirms it
        // with whatever choice it already has selected.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.click(dialog.findViewById(R.id.ok_tv));
    }
}
