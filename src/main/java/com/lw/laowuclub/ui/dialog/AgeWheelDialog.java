/*
 * Shows a bottom dialog with two wheels listing ages 16 to 59, each with the suffix 周岁, for
 * picking a lower and an upper bound. The constructor builds the list, preselects the range parsed
 * from nowTime, and tracks each wheel's position through selection callbacks. On confirm it checks
 * the order and sends the range to the caller's Handler, tagged with type.
 */
package com.lw.laowuclub.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.adapter.TimeWheelAdapter;
import com.lw.laowuclub.ui.view.WheelRecyclerView;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;

public class AgeWheelDialog extends BaseDialog {
    @BindView(R.id.recycler_view1)
    WheelRecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    WheelRecyclerView recyclerView2;
    private ArrayList<String> list = new ArrayList<>();
    private TimeWheelAdapter adapter1, adapter2;
    /**
     * Indices into list for the lower and upper wheel; both default to 0, the entry for 16.
     */
    private int position1, position2;
    private Handler handler;
    private String nowTime;
    private int type;

    public AgeWheelDialog(Context context, int type, String nowTime, Handler handler) {
        super(context, R.layout.dialog_time_wheel);
        this.handler = handler;
        this.nowTime = nowTime;
        this.type = type;
        // Binding must happen before init, which uses the two wheel views.
        ButterKnife.bind(this);
        setDialogWidth(StatusBarUtils.getScreenWidth());
        setBottomAnimation();
        init();
    }

    @OnClick(R.id.no_tv)
    public void noClick() {

        dismiss();
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        // Equal indices pass, so a single age such as 30 to 30 is allowed.
        if (position1 > position2) {
            ToastUtils.show("年龄范围有误");
        } else {
            Message message = new Message();
            String value1=list.get(position1);
                    // Drops the two-character 周岁 suffix from the lower bound only: selecting 20周岁
                    // and 35周岁 sends "20~35周岁".
                    value1=value1.substring(0,value1.length()-2);

            message.obj = value1+"~" + list.get(position2);
            message.arg1 = type;
            handler.sendMessage(message);
            dismiss();
        }


    }

    private void init() {
        initData();
        if (!TextUtils.isEmpty(nowTime)) {
            String[] times = nowTime.split("~");
            // nowTime is expected as "lower~upper", with the suffix only on the upper part to
            // match what okClick sends. For example, "20~35周岁" selects indices 4 and 19. A part
            // that matches nothing leaves its position at 0.
            if (times != null && times.length == 2) {

                for (int i = 0; i < list.size(); i++) {
                    String time = list.get(i);

                    if ((times[0] + "周岁").equals(time)) {
                        position1 = i;
                    }
                    if (times[1].equals(time)) {
                        position2 = i;
                    }
                }
            }
        }
        adapter1 = new TimeWheelAdapter(list);
        adapter2 = new TimeWheelAdapter(list);
        initView(recyclerView1, adapter1, position1);
        initView(recyclerView2, adapter2, position2);
    }

    private void initView(final WheelRecyclerView recyclerView, TimeWheelAdapter adapter, int position) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addAdapterView(adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setSmoothPosition(position);
        recyclerView.setOnSelectionChangeListener(new WheelRecyclerView.OnSelectionChangeListener() {
            @Override
            public void selectPosition(int position) {
                // One listener type serves both wheels, so it compares the captured view to tell
                // which position to update.
                if (recyclerView==recyclerView1){
                    position1=position;

                }else if (recyclerView==recyclerView2){
                    position2=position;

                }
            }
        });

    }


    private void initData() {
        // Adds 44 entries, with index i holding age i + 16.
        for (int i = 16; i < 60; i++) {
            list.add(i + "周岁");
        }
    }


}
