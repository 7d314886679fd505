package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * B1: the home tab's need (招人) page lists what other users published, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitFeedTest {

    @Test
    public void needPageListsPublishedPosts() throws Exception {
        String other = TestServer.login("13960000001");
        Gongqiu.publishNeed(other, "富士康电子厂", "3", "440300", "5000.0", "800.0");
        Gongqiu.publishNeed(other, "立讯精密", "1", "320500", "6000.0", "900.0");
        TestServer.storeSession("13960000002");
        SpUtils.put("home_show_current", 0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Gongqiu.await(() -> Gongqiu.laidOut(list).getChildCount() >= 2);
        assertEquals("立讯精密", Gongqiu.text(list, 0, R.id.title_tv));
        assertEquals("普工", Gongqiu.text(list, 0, R.id.tag_tv));
        assertEquals("富士康电子厂", Gongqiu.text(list, 1, R.id.title_tv));
    }
}
