/*
 * These tests cover the grid city picker's three ways to choose a city: tapping a letter and then
 * a city, and searching. open builds a fresh activity and waits until both lists have loaded.
 * assertResult checks that a pick finishes the screen with RESULT_OK and the expected city and id
 * extras.
 */
package com.lw.laowuclub.ui.activity.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.city.adapter.CitySearchAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The grid city picker shows hot cities, then cities by letter, and a search; each returns
 * city and id.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySingleGridTest {

    private static CitySingleGridActivity open() throws Exception {
        CitySingleGridActivity activity = Robolectric.buildActivity(CitySingleGridActivity.class).setup().get();
        final RecyclerView cities = activity.findViewById(R.id.recycler_view);
        final RecyclerView letters = activity.findViewById(R.id.recycler_view_right);
        // The ready state is a non-empty letter index and a city list with exactly one more row
        // than the index; the first condition rules out both lists still being empty.
        TestServer.await(() -> letters.getAdapter().getItemCount() > 0
                && cities.getAdapter().getItemCount() == letters.getAdapter().getItemCount() + 1);
        return activity;
    }

    private static void assertResult(Activity activity, String city, String id) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(city, shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertEquals(id, shadowOf(activity).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void hotCityLetterAndSearchEachReturnCityAndId() throws Exception {
        TestServer.storeSession("13970000051");
        CitySingleGridActivity activity = open();
        RecyclerView cities = activity.findViewById(R.id.recycler_view);
        RecyclerView letters = activity.findViewById(R.id.recycler_view_right);
        Ui.tap(letters, "S");
        // After the tap on "S", the first visible city row must be the "S" title, which shows that
        // the list scrolled to that letter.
        View first = cities.getLayoutManager().findViewByPosition(((LinearLayoutManager) cities.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("S", Ui.text(first, R.id.title_tv));
        Ui.tap(cities, "东莞");
        assertResult(activity, "东莞", "441900");

        // A second instance is opened after the first one finished; the stored session still
        // applies.
        activity = open();
        cities = activity.findViewById(R.id.recycler_view);
        Ui.type(activity, R.id.edit_text, "州");
        // Typing swaps in CitySearchAdapter and hides the letter index. The nine matches for "州"
        // depend on the server's city data.
        assertTrue(cities.getAdapter() instanceof CitySearchAdapter);
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view_right).getVisibility());
        assertEquals(9, cities.getAdapter().getItemCount());
        Ui.tap(cities, "苏州");
        assertResult(activity, "苏州", "320500");
    }
}
