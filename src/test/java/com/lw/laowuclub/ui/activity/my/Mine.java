/*
 * Test helpers shared by the My screen tests. myEntity parses the server's user/my data into a
 * MyEntity with Gson. myTab clicks the 我的 tab and finds the MyFragment among the main activity's
 * fragments. It then polls until that fragment's header shows the given realname, so callers
 * receive a loaded view.
 */
package com.lw.laowuclub.ui.activity.my;

import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.my.fragment.MyFragment;

/** Test helpers for the My screens: my data as the app passes it on, and the 我的 tab. */
public final class Mine {
    private Mine() {
    }

    /** My data as MyFragment passes it on. */
    public static com.lw.laowuclub.net.entity.MyEntity myEntity(String token) throws Exception {
        return new com.google.gson.Gson().fromJson(TestServer.call(token, "GET", "user/my").get("data"),
                com.lw.laowuclub.net.entity.MyEntity.class);
    }

    /** Opens the main screen's 我的 tab and gives its view once my data has loaded. */
    public static View myTab(MainActivity main, String realname) throws Exception {
        Ui.click(main, R.id.my_tab_tv);
        View view = null;
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // When more than one MyFragment is attached, the last one's view is kept.
            if (fragment instanceof MyFragment) view = fragment.getView();
        }
        final View my = view;
        TestServer.await(() -> realname.equals(Ui.text(my, R.id.head_name_tv)));
        return my;
    }
}
