/*
 * Sort picker that shows five fixed options in a ListView and highlights the selected one in red.
 * When the user picks a different option, it closes and sends the caller's Handler a Message whose
 * obj is a ScreenData holding the chosen sort column and direction. selectedIndex is shared
 * between the adapter, which reads it when drawing rows, and onItemClick, which updates it. Index
 * 0 is the starting selection and carries no sort fields.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.ScreenData;
import com.lw.laowuclub.utils.DensityUtil;

/**
 * 综合
 */
public class CompositorDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.list_view)
    ListView listView;
    /**
     * The order of this array fixes what each index means in onItemClick: 0 is latest, 1 and 2 are
     * salary descending and ascending, and 3 and 4 are rebate descending and ascending. If the
     * array is reordered, that mapping has to change too.
     */
    private String[] sortNames = {"最新发布", "薪资从高到低", "薪资从低到高", "返费从高到低", "返费从低到高"};
    private Handler handler;
    private int padding;
    /**
     * Starts at 0, so the first option counts as selected, and tapping it before any other choice
     * does nothing.
     */
    private int selectedIndex;

    public CompositorDialog(Activity activity, Handler handler) {
        super(activity, R.layout.dialog_compositor);
        ButterKnife.bind(this);
        this.handler = handler;
        setDialogWidth(MyData.width);
        setCanceledOnTouchOutside(true);
        // Converts 10dp to pixels for the current screen density; the result is the top and bottom
        // padding of every row.
        padding = DensityUtil.dip2px(activity, 10.0f);
        // close_tv has no bound field, so its listener is set here and handled in onClick.
        findViewById(R.id.close_tv).setOnClickListener(this);
        listView.setAdapter(new OptionAdapter());
        listView.setOnItemClickListener(this);
    }

    /**
     * Only moves the selection back to the first option; nothing is redrawn here and no message is
     * sent.
     */
    public void resetSelection() {
        this.selectedIndex = 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 关闭
            case R.id.close_tv:
                dismiss();
                break;
        }
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sortNames.length;
        }

        @Override
        public Object getItem(int i) {
            return sortNames[i];
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, and selection works from the position rather than the id.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new TextView is built for every row, and the recycled view argument is not used.
            TextView sortTv = new TextView(context);
            ListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortTv.setLayoutParams(params);
            sortTv.setText(sortNames[i]);
            sortTv.setPadding(0, padding, 0, padding);
            sortTv.setGravity(Gravity.CENTER);
            sortTv.setTextSize(15);
            // The highlight is decided at draw time from selectedIndex, so a row changes colour
            // only when the list draws it again.
            if (selectedIndex == i) {
                sortTv.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                sortTv.setTextColor(context.getResources().getColor(R.color.colorText));
            }
            return sortTv;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Tapping the option that is already selected is ignored: the dialog stays open and no
        // message is sent.
        if (selectedIndex != i) {
            selectedIndex = i;
            dismiss();
            Message message = new Message();
            ScreenData screenData = new ScreenData();
            // Position 0 matches none of these branches, so its ScreenData is sent with no sort
            // column or direction set. For example, tapping position 3 sends sort_column "lirun"
            // with sort "desc".
            if (i == 1) {
                // 薪资从高到低
                screenData.setSort_column("xinzi");
                screenData.setSort("desc");
            } else if (i == 2) {
                // 薪资从低到高
                screenData.setSort_column("xinzi");
                screenData.setSort("asc");
            } else if (i == 3) {
                // 返费从高到低
                screenData.setSort_column("lirun");
                screenData.setSort("desc");
            } else if (i == 4) {
                // 返费从低到高
                screenData.setSort_column("lirun");
                screenData.setSort("asc");
            }
            // The Message sets no what or arg values, so the receiver must recognise it by its
            // ScreenData obj.
            message.obj = screenData;
            handler.sendMessage(message);
        }
    }
}
