/*
 * Credits and debits the wallet through the server, then opens 我的钱包 from the 我的 tab and checks the
 * balance it shows. From there it opens 明细 and checks that the log arrives ten rows at a time,
 * newest first, with the rest loaded on scroll.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.net.entity.BalanceEntity;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.adapter.MyBalanceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的钱包 from the 我的 tab: the balance is the sum of the wallet's log, and 明细 pages the log.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    @Test
    public void walletShowsTheSumOfItsLogAndPagesTheLog() throws Exception {
        String uid = Ui.uid(Ui.me("13912000011", "钱包甲"));
        // Eleven credits of 1.50 come to 16.50. Less the 2 withdrawn below, that gives the ¥14.50
        // expected on screen.
        for (int i = 1; i <= 11; i++) {
            TestServer.call(null, "POST", "wallet/credit", "uid", uid, "value", "1.50", "remark", "推荐奖励" + i);
        }
        TestServer.call(null, "POST", "wallet/credit", "uid", uid, "value", "-2", "remark", "提现");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(Mine.myTab(main, "钱包甲").findViewById(R.id.my_wallet_tv));
        MyWalletActivity wallet = Ui.next(main, MyWalletActivity.class);
        Ui.settle();
        assertEquals("¥14.50", Ui.text(wallet, R.id.balance_tv));

        Ui.click(wallet, R.id.title_layout_tv_right);
        MyBalanceActivity log = Ui.next(wallet, MyBalanceActivity.class);
        Ui.settle();
        RecyclerView list = log.findViewById(R.id.recycler_view);
        MyBalanceAdapter adapter = (MyBalanceAdapter) list.getAdapter();
        // The first page holds 10 of the 12 log rows. The withdrawal was logged last, so it heads
        // the list.
        assertEquals(10, adapter.getData().size());
        BalanceEntity latest = adapter.getData().get(0);
        assertEquals("提现", latest.getRemark());
        // The posted "-2" comes back with two decimals.
        assertEquals("-2.00", latest.getValue());
        // Scrolling to the last row asks for the next page, which adds the remaining 2 rows. That
        // puts the oldest credit, 推荐奖励1, at index 11.
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.await(() -> adapter.getData().size() == 12);
        assertEquals("推荐奖励1", adapter.getData().get(11).getRemark());
    }
}
