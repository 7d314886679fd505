/*
 * Lists a fixed set of seven complaint reasons, one CheckBox per row, and records each box's state
 * in a parallel boolean array. Callers read the reasons with getItems and the states with
 * getChecked, and match them by index.
 */
package com.lw.laowuclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class ComplainAdapter extends BaseAdapter {
    private Context context;
    private String[] items = {"垃圾广告推销", "信息不真实", "信息无效", "诈骗信息", "多次联系不上", "联系方式有误", "其他"};
    private boolean[] checked; // true表示勾选,false表示未勾选
    private LayoutInflater inflater;

    public ComplainAdapter(Context context) {
        this.context = context;
        // The array is sized from items, so checked[i] always pairs with items[i]. Every entry
        // starts false.
        checked = new boolean[items.length];
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_complain, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.itemCheckBox.setText(items[position]);
        // A new listener is attached on every bind so that it captures this row's position. A
        // recycled box therefore writes to its new index, not the one it showed before.
        viewHolder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked[position] = isChecked;
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.item_check_box)
        CheckBox itemCheckBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取每一项的勾选状态
     *
     * @return 勾选状态数组
     */
    public boolean[] getChecked() {
        // Returns the adapter's own array, so later taps show up in it and writes by callers
        // change the adapter's state.
        return checked;
    }

    /**
     * 获取投诉选项列表
     *
     * @return 选项文字数组
     */
    public String[] getItems() {
        return items;
    }
}
