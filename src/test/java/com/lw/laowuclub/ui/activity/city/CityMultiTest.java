/*
 * These tests drive the multi-city picker through its expandable province list and its search box.
 * setUp stores a session, builds the activity and waits until the adapter is set, which happens
 * once the city data arrives. pick walks the adapter to find a province and a city, expands the
 * group if needed, and clicks the child at its flat position. chosen reads the count label that
 * each pick updates. The tests check the merge rules between whole provinces and single cities,
 * the cap of five, and the comma-joined names and ids returned when the picker finishes.
 */
package com.lw.laowuclub.ui.activity.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.net.entity.AllChooseCityEntity;
import com.lw.laowuclub.net.entity.ChooseCityEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The multi-city picker: provinces open to their cities with "全部" first, a search, and the
 * chosen names and ids returned joined by commas.
 */
@RunWith(RobolectricTestRunner.class)
public class CityMultiTest {
    /**
     * Both fields are reset by setUp for each test and shared by pick and chosen.
     */
    private CityMultiActivity activity;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        TestServer.storeSession("13970000061");
        activity = Robolectric.buildActivity(CityMultiActivity.class).setup().get();
        list = activity.findViewById(R.id.list_view);
        // The adapter is null until the server's cities load, so no pick may run before this wait
        // ends.
        TestServer.await(() -> list.getExpandableListAdapter() != null);
    }

    /** Taps the province open (if it is not) and taps the city, or "全部" for the whole province. */
    private void pick(String province, String city) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // This is a linear search by province name; if no group and child match, control falls
        // through to the AssertionError.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (!((AllChooseCityEntity) adapter.getGroup(g)).getName().equals(province)) continue;
            // Clicking an ExpandableListView group toggles it, so an already open province is not
            // clicked, which would close it again.
            if (!list.isGroupExpanded(g)) {
                // performItemClick takes a flat list position; the packed group position is
                // converted so that the list sees the right row.
                int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g));
                list.performItemClick(adapter.getGroupView(g, false, null, list), flat, g);
            }
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Child views are built fresh from the adapter rather than taken from the list, so
                // a city that is off screen can still be matched by its text.
                View row = adapter.getChildView(g, c, false, null, list);
                if (Ui.text(row, R.id.text).equals(city)) {
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(row, flat, c);
                    return;
                }
            }
        }
        throw new AssertionError("no " + province + " " + city);
    }

    private String chosen() {
        return Ui.text(activity, R.id.number_tv);
    }

    @Test
    public void provinceCityAndSearchPicksAreReturned() throws Exception {
        // Group 0 is "全国"; the province groups follow it.
        assertEquals("全国", ((AllChooseCityEntity) list.getExpandableListAdapter().getGroup(0)).getName());
        pick("广东", "全部");
        pick("江苏", "苏州");
        pick("浙江", "全部");   // a city picked through search replaces its province's "全部"
        // "杭" shows the search list, "杭州湾" matches nothing and hides it, and "杭" again leaves
        // exactly one match.
        Ui.type(activity, R.id.edit_text, "杭");
        ListView search = activity.findViewById(R.id.search_list_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        Ui.type(activity, R.id.edit_text, "杭州湾");
        assertEquals(View.GONE, search.getVisibility());
        Ui.type(activity, R.id.edit_text, "杭");
        assertEquals(1, search.getAdapter().getCount());
        search.performItemClick(search.getAdapter().getView(0, null, search), 0, 0);
        assertEquals(View.GONE, search.getVisibility());
        // The count is three: 广东, 苏州 and 杭州.
        assertEquals("*已选择城市(3)", chosen());

        Ui.click(activity.findViewById(R.id.title_layout_right_tv));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Names and ids come back in pick order, joined by commas, with each id at the same
        // position as its name.
        assertEquals("广东,苏州,杭州", shadowOf(activity).getResultIntent().getStringExtra("citys"));
        assertEquals("440000,320500,330100", shadowOf(activity).getResultIntent().getStringExtra("ids"));
    }

    @Test
    public void wholeProvinceReplacesItsCitiesAndFiveAtMost() {
        pick("广东", "深圳");
        pick("广东", "广州");
        // Picking "全部" drops the two Guangdong cities already chosen, so the count falls from 2 to
        // 1.
        pick("广东", "全部");
        assertEquals("*已选择城市(1)", chosen());
        // Group 5, child 2 is a fixed position in the server's city list; if that list's order
        // changes, this index no longer points at 深圳.
        ChooseCityEntity shenzhen = ((AllChooseCityEntity) list.getExpandableListAdapter().getGroup(5)).getCity().get(2);
        assertEquals("深圳", shenzhen.getName());
        assertEquals(false, shenzhen.isChoose());

        pick("江苏", "南京");
        pick("江苏", "苏州");
        pick("浙江", "杭州");
        pick("浙江", "宁波");
        pick("浙江", "温州");
        // The count reaches five at 宁波 (广东, 南京, 苏州, 杭州, 宁波), so 温州 is refused with a toast and the
        // count stays at five.
        assertEquals("最多可选5个城市", ShadowToast.getTextOfLatestToast());
        assertEquals("*已选择城市(5)", chosen());
    }
}
