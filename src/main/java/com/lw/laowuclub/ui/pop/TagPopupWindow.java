/*
 * A list popup that slides down with the same animation as the filter popup and shows IdNameEntity
 * items through TagPopAdapter. Tapping an item records its position in the adapter and closes the
 * popup; tapping the dismiss view closes it without a choice. Every close posts a Message to the
 * Handler with messageWhat, with the item at the adapter's current index as obj when that index is
 * not negative, and with arg1 = 1 only if an item was tapped during this showing.
 */
package com.lw.laowuclub.ui.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.adapter.TagPopAdapter;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class TagPopupWindow extends SlidePopupWindow {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin)LinearLayout  lin;

    private ArrayList<IdNameEntity> items;

    private TagPopAdapter adapter;
    private int messageWhat;
    private Handler handler;
    private boolean itemClicked;
    private int popupHeight;


    public TagPopupWindow(Context context, int messageWhat, ArrayList<IdNameEntity> items, Handler handler) {
        super(context,R.layout.pop_tag);
        ButterKnife.bind(this, contentView);
        this.messageWhat = messageWhat;
        // The same list is handed to the adapter, and dismissBefore reads the chosen item from it
        // by index.
        this.items = items;
        this.handler = handler;
        initView();
    }

    private void initView() {
        // The height is 45% of the screen and doubles as the slide distance.
        popupHeight = (int) (StatusBarUtils.getScreenHeight() * 0.45f);
        setupSlide(refreshLayout, lin,popupHeight);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TagPopAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is reached through TagPopupWindow.this because the callback parameter
                // named adapter hides it.
                TagPopupWindow.this.adapter.setIndex(position);
                itemClicked = true;
                dismissBefore();
            }
        });

    }

    @OnClick(R.id.dismiss_view)
    public void dismissClick() {
        dismissBefore();
    }

    public void showAt(View trigger, int offset) {
        showWithOffset(trigger, 0, offset);
        // itemClicked is reset after each opening so an earlier tap does not mark a later plain
        // close as a choice.
        itemClicked = false;
    }

    @Override
    public void dismissBefore() {
        super.dismissBefore();
        Message m = new Message();
        m.what = messageWhat;
        // A selection from an earlier showing is still sent on a plain close, just without arg1
        // set.
        if (adapter.getIndex() >= 0)
            m.obj = items.get(adapter.getIndex());
        if (itemClicked) m.arg1 = 1;
        handler.sendMessage(m);
    }
}
