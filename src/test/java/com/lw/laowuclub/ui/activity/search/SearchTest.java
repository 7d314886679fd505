/*
 * Exercises search from the main screen's search bar through SearchConditionActivity to the tabbed
 * SearchActivity, with data seeded on TestServer by a second account. The search helper types a
 * keyword and fires the keyboard's search action. tab finds the list of the attached fragment of a
 * given class, and first waits for a list's first row before reading a text from it. The second
 * test works on the history stored locally under the "search_data" key. It also checks that a
 * blank keyword neither searches nor replaces the current one.
 */
package com.lw.laowuclub.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.search.fragment.SearchCompanyFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchConfessionFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchDynamicFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchRecruitFragment;
import com.lw.laowuclub.ui.activity.search.fragment.SearchUserFragment;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A keyword searches need and supply posts, dynamics, users and companies, one tab each.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The list of the search tab showing fragments of that class. */
    private static RecyclerView tab(SearchActivity search, Class<? extends Fragment> type) {
        // Only fragments the pager has already attached are in the manager, so a tab must be
        // selected before its list is looked up; if none matches, the AssertionError names the
        // missing class.
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The text of view id in the first row of a list, once it has come. */
    private static String first(RecyclerView list, int id) throws Exception {
        // The wait also needs the id inside the first row, since a row built from another layout
        // would not have it.
        TestServer.await(() -> Ui.laidOut(list).getChildCount() > 0 && list.getChildAt(0).findViewById(id) != null);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static void search(EditText edit, String keyword) {
        // Setting the text and then sending IME_ACTION_SEARCH mimics typing and pressing the
        // keyboard's search key.
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordFindsPostsUsersAndCompanies() throws Exception {
        TestServer.storeSession("13708000041");
        String other = TestServer.login("13708000042");
        TestServer.call(other, "POST", "user/profile/save", "realname", "氩弧焊老张", "company_name", "氩弧焊劳务");
        Ui.publishNeed(other, "招氩弧焊工", "2", "440300", "29000", "1000");
        Ui.publishSupply(other, "2", "12", "440300", "300", "2099-12-31");
        Ui.publishDynamic(other, "氩弧焊证书可办");
        // A third account searching this keyword makes it appear among the hot keywords the
        // condition screen loads, which the wait below relies on.
        TestServer.call(TestServer.login("13708000043"), "GET", "search/user", "keywords", "铆焊");

        SpUtils.put("home_show_current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_tv).performClick();
        SearchConditionActivity condition = Ui.next(main, SearchConditionActivity.class);
        FlexboxLayout hot = condition.findViewById(R.id.hot_flex_box_layout);
        TestServer.await(() -> Ui.childTexts(hot).contains("铆焊"));

        search(condition.findViewById(R.id.search_edit), "氩弧焊");
        // Submitting finishes the condition screen and starts SearchActivity with the keyword
        // shown in its title.
        assertTrue(condition.isFinishing());
        SearchActivity search = Ui.next(condition, SearchActivity.class);
        assertEquals("搜索 “氩弧焊”", Ui.text(search, R.id.search_tv));
        RecyclerView needs = tab(search, SearchRecruitFragment.class);
        assertEquals("招氩弧焊工", first(needs, R.id.title_tv));
        ViewPager pager = search.findViewById(R.id.view_pager);
        // Pages 0 to 4 hold the recruit, confession, dynamic, user and company fragments; each
        // page is selected before its list is read.
        pager.setCurrentItem(1);
        assertEquals("氩弧焊老张", first(tab(search, SearchConfessionFragment.class), R.id.name_tv));
        pager.setCurrentItem(2);
        RecyclerView dynamics = tab(search, SearchDynamicFragment.class);
        assertEquals("氩弧焊证书可办", first(dynamics, R.id.head_content_tv));
        TextView like = dynamics.getChildAt(0).findViewById(R.id.item_buttons_support_tv);
        Ui.tap(dynamics, like);
        // The like count and the follow label change after the server answers, so both are awaited
        // rather than asserted at once.
        TestServer.await(() -> "1".contentEquals(like.getText()));
        TextView follow = dynamics.getChildAt(0).findViewById(R.id.gz_tv);
        Ui.tap(dynamics, follow);
        TestServer.await(() -> "已关注".contentEquals(follow.getText()));
        pager.setCurrentItem(3);
        assertEquals("氩弧焊老张", first(tab(search, SearchUserFragment.class), R.id.user_name_tv));
        pager.setCurrentItem(4);
        assertEquals("氩弧焊劳务", first(tab(search, SearchCompanyFragment.class), R.id.company_name_tv));

        pager.setCurrentItem(0);
        Ui.tap(needs, needs.getChildAt(0));
        Intent detail = Ui.started(search, RecruitConfessionDetailActivity.class);
    }

    @Test
    public void emptyKeywordsDoNotSearchAndHistoryKeepsTheLatestTen() throws Exception {
        String token = TestServer.storeSession("13708000044");
        // The history starts full, with ten entries w0 to w9 in stored order.
        SpUtils.put("search_data", "[\"w0\",\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\",\"w9\"]");
        SearchConditionActivity condition = Robolectric.buildActivity(SearchConditionActivity.class,
                new Intent().putExtra("currentPosition", 2)).setup().get();
        assertEquals(10, ((FlexboxLayout) condition.findViewById(R.id.history_flex_box_layout)).getChildCount());
        search(condition.findViewById(R.id.search_edit), "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(condition.isFinishing());
        assertNull(shadowOf(condition).getNextStartedActivity());

        ((FlexboxLayout) condition.findViewById(R.id.history_flex_box_layout)).getChildAt(5).performClick();
        SearchActivity search = Ui.next(condition, SearchActivity.class);
        // The currentPosition extra given to the condition screen carries through, so
        // SearchActivity opens on page 2.
        assertEquals(2, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        // A blank search here is ignored, and the title keeps the keyword w5.
        search(search.findViewById(R.id.search_edit), "");
        assertEquals("搜索 “w5”", Ui.text(search, R.id.search_tv));
        search(search.findViewById(R.id.search_edit), "新词");
        assertEquals("搜索 “新词”", Ui.text(search, R.id.search_tv));
        // Traced: tapping w5 moves it to the front, giving w5, w0 to w4, w6 to w9. Searching the
        // new word then puts it first and drops w9, the last entry, so the list stays at ten.
        assertEquals("[\"新词\",\"w5\",\"w0\",\"w1\",\"w2\",\"w3\",\"w4\",\"w6\",\"w7\",\"w8\"]",
                SpUtils.get("search_data", ""));

        // On the server side, a search with a blank keyword answers with state 0.
        assertEquals(0, TestServer.call(token, "GET", "search/recruit", "page", "1", "keywords", " ").get("state").getAsInt());
    }
}
