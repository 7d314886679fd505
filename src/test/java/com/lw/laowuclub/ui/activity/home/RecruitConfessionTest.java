/*
 * Checks the category list screen with native graphics, so text views have real heights. One user
 * publishes two needs with different city ids and one supply. The stored session then opens
 * RecruitConfessionActivity with type need, waits for both needs, and checks that the header sits
 * below the toolbar. It then searches by keyword until only the matching need remains.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/**
 * RecruitConfessionActivity (started with the type its code reads) lists that category and
 * narrows it by the keyword searched from its box. Native graphics, so that text has its real
 * height below the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecruitConfessionTest {

    @Test
    public void categoryListSearchesByKeyword() throws Exception {
        String other = TestServer.login("13960000081");
        Ui.publishNeed(other, "分类列表长江厂", "1", "420100", "5400.0", "700.0");
        Ui.publishNeed(other, "分类列表黄河厂", "1", "410100", "5600.0", "750.0");
        // This supply has the same city id as 长江厂, yet the search result below holds that need
        // alone.
        Ui.publishSupply(other, "1", "12", "420100", "230", "2099-1-1");
        TestServer.storeSession("13960000082");

        RecruitConfessionActivity activity = Robolectric.buildActivity(RecruitConfessionActivity.class,
                new Intent().putExtra("type", "need")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.item_name_tv).contains("分类列表黄河厂"));
        assertEquals("招聘", Ui.text(activity, R.id.head_name_tv));
        View toolbar = activity.findViewById(R.id.toolbar);
        // Screen y positions are compared; with native graphics the toolbar has a real height, so
        // the title must start at or below the toolbar's bottom edge.
        assertTrue("title below the toolbar", Ui.y(activity.findViewById(R.id.head_name_tv)) >= Ui.y(toolbar) + toolbar.getHeight());

        EditText search = activity.findViewById(R.id.edit_text);
        search.setText("长江");
        // The search is triggered through the IME search action, as the keyboard's search key
        // would trigger it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.item_name_tv).equals(Collections.singletonList("分类列表长江厂")));
        // The city id 420100 given when publishing is shown on the row as 武汉.
        assertEquals("武汉", Ui.text(list, 0, R.id.item_city_tv));
    }
}
