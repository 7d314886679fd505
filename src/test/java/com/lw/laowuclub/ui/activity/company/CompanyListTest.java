/*
 * These tests cover the company directory opened from the home page. The first test creates two
 * companies whose users publish posts. It checks the list order, the "最新发布" line showing a
 * company's newest post, and which screen each part of a row opens. The second test creates eleven
 * companies to check the ten-per-page paging and the second page that loads at the end of the
 * list.
 */
package com.lw.laowuclub.ui.activity.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.company.adapter.CompanyListAdapter;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The company directory from the home page, each company with its latest post.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyListTest {

    @Test
    public void companiesComeWithTheirLatestPost() throws Exception {
        String a = TestServer.login("13913200001");
        Companies.profile(a, "陈涛", "鑫源劳务", "经理");
        Ui.publishNeed(a, "富士康电子厂", "3", "440300", "5000.0", "800.0");
        String b = TestServer.login("13913200002");
        Companies.profile(b, "刘敏", "宏达人力", "主管");
        Ui.publishSupply(b, "1", "30", "320500", "200.0", "2099-12-31");
        // Company a's second need is published after b's supply. The list below shows a first,
        // with this post as its latest, and the tap on that line must open this id.
        String latest = Ui.publishNeed(a, "立讯精密", "1", "320500", "6000.0", "900.0");
        TestServer.storeSession("13913200003");
        SpUtils.put("home_show_current", 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.comment_tv));
        // The list screen is built from the intent the home page's tap started, so it gets the
        // same extras.
        Intent open = Ui.started(main, CompanyListActivity.class);
        CompanyListActivity activity = Robolectric.buildActivity(CompanyListActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.laidOut(list).getChildCount() >= 2);
        assertEquals("鑫源劳务", Ui.text(list, 0, R.id.company_name_tv));
        assertEquals("最新发布：立讯精密", Ui.text(list, 0, R.id.new_content_tv));
        assertEquals("宏达人力", Ui.text(list, 1, R.id.company_name_tv));

        // Tapping the latest-post text opens that post, while tapping elsewhere in a row opens the
        // company detail.
        Ui.tap(list, list.getChildAt(0).findViewById(R.id.new_content_tv));
        Intent post = Ui.started(activity, RecruitConfessionDetailActivity.class);
        assertEquals(latest, post.getStringExtra("id"));
        Ui.tap(list, list.getChildAt(1));
        Intent company = Ui.started(activity, CompanyDetailActivity.class);
        assertEquals(Companies.myCompany(b).get("id").getAsString(), company.getStringExtra("id"));
    }

    @Test
    public void tenCompaniesAPageAndMoreAtTheEnd() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Each pass logs in a new number, "139132011" followed by 10 to 20, from 13913201110
            // up to 13913201120.
            String token = TestServer.login("139132011" + (10 + i));
            Companies.profile(token, "员工" + i, "分页企业" + i, "经理");
            Ui.publishNeed(token, "岗位" + i, "3", "440300", "5000.0", "800.0");
        }
        TestServer.storeSession("13913201199");
        CompanyListActivity activity = Robolectric.buildActivity(CompanyListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        CompanyListAdapter adapter = (CompanyListAdapter) list.getAdapter();
        // The first page holds ten companies, from 分页企业10 at index 0 down to 分页企业1 at index 9;
        // 分页企业0 arrives only with the next page.
        Ui.await(() -> adapter.getData().size() >= 10);
        assertEquals("分页企业10", adapter.getData().get(0).getCompany().getName());
        assertEquals("分页企业1", adapter.getData().get(9).getCompany().getName());
        // The test waits until more than eleven children are laid out, by which time the second
        // page has been appended as item 10.
        Ui.await(() -> Ui.laidOut(list).getChildCount() > 11);
        assertEquals("分页企业0", adapter.getData().get(10).getCompany().getName());
        assertEquals("最新发布：岗位0", Ui.text(Ui.laidOut(list), 10, R.id.new_content_tv));
    }
}
