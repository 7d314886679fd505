/*
 * A single test for the letter-indexed city picker. It waits until both lists are filled from the
 * server, taps the letter "S", and checks that the toast and the first visible row both show that
 * letter. Tapping a city then finishes the screen with its name and id.
 */
package com.lw.laowuclub.ui.activity.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The single-city picker lists the server's cities by initial letter and returns city and id.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySingleTest {

    @Test
    public void letterScrollsToItsCitiesAndTapReturnsCityAndId() throws Exception {
        TestServer.storeSession("13970000041");
        CitySingleActivity activity = Robolectric.buildActivity(CitySingleActivity.class).setup().get();
        assertEquals("选择城市", Ui.text(activity, R.id.title_layout_tv));
        final RecyclerView cities = activity.findViewById(R.id.recycler_view);
        final RecyclerView letters = activity.findViewById(R.id.recycler_view_right);
        // Both adapters fill only after the server answers, so no tap may run before this wait
        // ends.
        TestServer.await(() -> cities.getAdapter().getItemCount() > 0 && letters.getAdapter().getItemCount() > 0);

        Ui.tap(letters, "S");
        // The letter tap raises a toast whose custom view shows the letter in R.id.text.
        assertEquals("S", Ui.text(ShadowToast.getLatestToast().getView(), R.id.text));
        int first = ((LinearLayoutManager) cities.getLayoutManager()).findFirstVisibleItemPosition();
        // The first visible row must have view type 11; the next lines read that row as a TextView
        // holding "S", the letter's header.
        assertEquals(11, cities.getAdapter().getItemViewType(first));
        TextView header = (TextView) cities.getLayoutManager().findViewByPosition(first);
        assertEquals("S", header.getText().toString());

        Ui.tap(cities, "深圳");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("深圳", shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertEquals("440300", shadowOf(activity).getResultIntent().getStringExtra("id"));
    }
}
