package com.lw.laowuclub.ui.activity.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lw.laowuclub.R;
import com.lw.laowuclub.Ui;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers for the need and supply forms: their rows are edit boxes and pickers. */
public final class Gongqiu {
    private Gongqiu() {
    }

    /** Types into a form row's edit box as the user does (the row keeps what it hears while focused). */
    public static void type(RecyclerView list, int row, String text) {
        EditText edit = (EditText) Ui.laidOut(list).getChildAt(row).findViewById(R.id.edit_text);
        edit.requestFocus();
        edit.setText(text);
    }

    /** Taps a form row that opens a picker dialog, and confirms the picker's first choice. */
    public static void pick(RecyclerView list, int row) {
        Ui.tap(Ui.laidOut(list), row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
