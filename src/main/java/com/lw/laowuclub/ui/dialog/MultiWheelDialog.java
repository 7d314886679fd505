/*
 * Shows a bottom sheet with three wheels for year, month and day. The constructor stores the
 * caller's Handler, date and type and binds the views; init() then picks the first year and the
 * selected positions and fills each wheel. Scrolling the year or month wheel resizes the day wheel
 * through notifyAdapter(). Pressing OK sends the chosen date to the Handler as a yyyy-MM-dd
 * string, with type in arg1, and closes the dialog.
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
import com.lw.laowuclub.ui.adapter.MultiWheelAdapter;
import com.lw.laowuclub.ui.view.WheelRecyclerView;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.Calendar;

public class MultiWheelDialog extends BaseDialog {

    @BindView(R.id.recycler_view1)
    WheelRecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    WheelRecyclerView recyclerView2;
    @BindView(R.id.recycler_view3)
    WheelRecyclerView recyclerView3;

    /**
     * init() overwrites this value. It is the year wheel's first entry, so the chosen year is
     * startYear + position1.
     */
    private int startYear = 1950;
    private Handler handler;
    private String nowDate;
    private int type;

    public MultiWheelDialog(Context context, int type, String date, Handler handler) {
        super(context, R.layout.dialog_multi_wheel);

        this.handler = handler;
        this.nowDate = date;
        this.type = type;
        // Binding must come before init(), which uses the three wheels.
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
        Message message = new Message();
        // Positions are zero-based, so 1 is added and single digits get a leading zero. For
        // example, startYear 2020, position1 3, position2 0 and position3 9 give "2023-01-10".
        String month = position2 + 1 >= 10 ? "" + (position2 + 1) : "0" + (position2 + 1);
        String day = position3 + 1 >= 10 ? "" + (position3 + 1) : "0" + (position3 + 1);
        message.obj = (startYear + position1) + "-" + month + "-" + day;
        // Lets a caller that shares one Handler among several dialogs tell which one answered.
        message.arg1 = type;
        handler.sendMessage(message);
        dismiss();
    }

    private MultiWheelAdapter adapter1, adapter2, adapter3;

    private void init() {
        Calendar calendar = Calendar.getInstance();
        // The year wheel starts at the current year, replacing the field's initial value, or at
        // the given year when that is earlier.
        startYear = calendar.get(Calendar.YEAR);
        if(!TextUtils.isEmpty(nowDate)) {
            // Only this type reads the given date. Any other type with a non-empty date leaves all
            // three positions at 0.
            if (type == 2355) {
                String[] date = nowDate.split("-");
                // For "1990-05-20" in 2024, startYear becomes 1990 and the positions become 0, 4
                // and 19. A part that is not a number makes parseInt throw out of the constructor.
                if(date != null && date.length == 3) {
                    int year = Integer.parseInt(date[0]);
                    if (year < startYear) {
                        startYear = year;
                    }
                    position1 = year - startYear;
                    position2 = Integer.parseInt(date[1]) - 1;
                    position3 = Integer.parseInt(date[2]) - 1;
                }
            }
        } else {
            // With no date, today's month and day are preselected in the current year.
            position2 = calendar.get(Calendar.MONTH);
            position3 = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        }

        // The year wheel holds 60 consecutive years starting at startYear.
        adapter1 = new MultiWheelAdapter(mContext, startYear, 60);
        adapter2 = new MultiWheelAdapter(mContext, 1, 12);

        // The day count follows the preselected year and month.
        adapter3 = new MultiWheelAdapter(mContext, 1, getDayLength(startYear + position1, position2 + 1));

        initView(recyclerView1, adapter1, position1);
        initView(recyclerView2, adapter2, position2);
        initView(recyclerView3, adapter3, position3);
    }

    private void initView(final WheelRecyclerView recyclerView, MultiWheelAdapter adapter, int position) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setSmoothPosition(position);
        recyclerView.setOnSelectionChangeListener(new WheelRecyclerView.OnSelectionChangeListener() {
            @Override
            public void selectPosition(int p) {
                // Each listener identifies its wheel by reference. Only a real change on the year
                // or month wheel triggers notifyAdapter().
                if (recyclerView == recyclerView1) {
                    if (position1 != p) {
                        position1 = p;
                        notifyAdapter();
                    }
                } else if (recyclerView == recyclerView2) {
                    if (position2 != p) {
                        position2 = p;
                        notifyAdapter();
                    }
                } else if (recyclerView == recyclerView3) {
                    position3 = p;
                }
            }
        });
    }

    /**
     * Recomputes the day count for the current year and month. If the chosen day no longer exists,
     * the wheel scrolls to the last day; for example, day 31 (position3 30) moves to position 29
     * after switching to April.
     */
    private void notifyAdapter() {
        if (adapter3 != null) {
            int count = getDayLength(startYear + position1, position2 + 1);
            adapter3.setCount(count);
            if (position3 >= count) {
                recyclerView3.setSmoothPosition(count - 1);
            } else {
                recyclerView3.setSmoothPosition(position3);
            }
        }
    }

    /**
     * Zero-based selections: the offset from startYear, the month minus one, and the day minus
     * one.
     */
    private int position1, position2, position3;

    /**
     * 获取月天数
     */
    public int getDayLength(int year, int month) {
        // Any year divisible by 4 counts as leap, so (2024, 2) gives 29 and (2023, 2) gives 28.
        // Months 4, 6, 9 and 11, and any value outside 1 to 12, keep the default of 30.
        boolean result = year % 4 == 0;
        int length = 30;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                length = 31;
                break;
            case 2:
                length = result ? 29 : 28;
        }
        return length;
    }

}
