/*
 * Bottom picker that shows a scrolling wheel of id/name entries and reports the chosen one to the
 * caller through a Handler. The type passed to the constructor selects one of the built-in string
 * sets, or none, in which case setTypeJobData supplies the entries. The wheel reports each
 * selected row through selectPosition, which keeps position current, and okClick sends the entry
 * at that position and closes. If nowText exactly matches an entry's name, the wheel starts on
 * that entry; otherwise it starts on the first.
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
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.adapter.WheelAdapter;
import com.lw.laowuclub.ui.view.WheelRecyclerView;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 选择器窗口
 */
public class WheelDialog extends BaseDialog implements WheelRecyclerView.OnSelectionChangeListener {
  @BindView(R.id.recycler_view)
  WheelRecyclerView recyclerView;
  private WheelAdapter adapter;
  /**
   * Selects the data set in initView and is also sent back to the caller in the message's arg1, so
   * one handler can tell several pickers apart.
   */
  private int type;
  private String[] names =
      {"持续返费", "1个月", "2个月", "3个月", "4个月", "5个月", "6个月"};//工作时间
  private String[] nations =
      {
          "汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族",
          "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族",
          "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "布朗族", "撒拉族", "阿昌族", "乌孜别克族",
          "鄂温克族", "仫佬族", "毛难族", "普米族", "怒族", "崩龙族", "保安族", "塔塔尔族", "鄂伦春族", "赫哲族",
          "珞巴族", "达斡尔族", "仡佬族", "锡伯族", "塔吉克族", "俄罗斯族", "裕固族", "京族", "独龙族", "门巴族",
          "基诺族", "羌族"
      };//民族
  private String[] salaryTypes = {"时薪", "日薪", "月薪"};//工资类型
  /**
   * Parallel to salaryTypes: index i of one pairs with index i of the other.
   */
  private String[] salaryTypeIds = {"hour", "day", "month"};//工资类型Ids
  private String[] employeess = {"0-19人", "20-99人", "100-499人", "500-999人","1000人以上"};//企业规模
  private ArrayList<IdNameEntity> list;
  /**
   * Index into list of the current wheel row; it starts at 0 until nowText or the wheel sets it.
   */
  private int position;
  private Handler handler;
  private String nowText;

  public WheelDialog(Context context, int type, String nowText, Handler handler) {
    super(context, R.layout.dialog_wheel);
    this.type = type;
    this.nowText = nowText;
    this.handler = handler;
    ButterKnife.bind(this);
    setDialogWidth(StatusBarUtils.getScreenWidth());
    setBottomAnimation();
    initView();
  }

  @OnClick(R.id.no_tv)
  public void noClick() {
    dismiss();
  }

  @OnClick(R.id.ok_tv)
  public void okClick() {
    // The result travels as a Message, with obj holding the chosen IdNameEntity and arg1 the
    // picker type. For type 283462 with the wheel on the second row, obj has name 日薪 and id day.
    Message message = new Message();
    message.obj = list.get(position);
    message.arg1 = type;
    // The message is queued, so the handler receives it after this call rather than inside it.
    handler.sendMessage(message);
    dismiss();
  }

  private void initView() {
    list = new ArrayList<IdNameEntity>();
    // Types not listed here leave the list empty until setTypeJobData is called.
    if (type == 1079) {
      initData(names);
    } else if (type == 2389) {
      initData(nations);
    } else if(type == 283462){
      initData(salaryTypes, salaryTypeIds);
    }else if(type == 33076){
      initData(employeess);
    }
    adapter = new WheelAdapter(list);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.addAdapterView(adapter);
    recyclerView.setAdapter(adapter);
    // Looks for the first entry whose name equals nowText exactly; if none matches, position stays
    // 0.
    if (!TextUtils.isEmpty(nowText)) {
      for (int i = 0; i < list.size(); i++) {
        IdNameEntity entity = list.get(i);
        if (entity.getName().equals(nowText)) {
          position = i;
          break;
        }
      }
    }
    // Scrolls to position, which is 0 when nothing matched.
    recyclerView.setSmoothPosition(position);
    recyclerView.setOnSelectionChangeListener(this);
  }

  /**
   * Pairs display names with explicit ids by index; strings1 must be at least as long as strings.
   */
  private void initData(String[] strings, String[] strings1) {
    for (int i = 0; i < strings.length; i++) {
      IdNameEntity entity = new IdNameEntity();
      entity.setId(strings1[i]);
      entity.setName(strings[i]);
      list.add(entity);
    }
  }

  private void initData(String[] strings) {
    for (int i = 0; i < strings.length; i++) {
      IdNameEntity entity = new IdNameEntity();
      // Ids are the indices as text: in names, 1个月 gets id 1.
      entity.setId("" + i);
      entity.setName(strings[i]);
      list.add(entity);
    }
  }

  /**
   * Appends the given entries after any built-in ones, refreshes the wheel and repeats the nowText
   * search over the whole list, so a match among the new entries becomes the start row. Returns
   * this for chaining.
   */
  public WheelDialog setTypeJobData(ArrayList<IdNameEntity> data) {
    list.addAll(data);
    adapter.notifyDataSetChanged();
    if (!TextUtils.isEmpty(nowText)) {
      for (int i = 0; i < list.size(); i++) {
        IdNameEntity entity = list.get(i);
        if (entity.getName().equals(nowText)) {
          position = i;
          break;
        }
      }
    }
    recyclerView.setSmoothPosition(position);
    return this;
  }

  @Override
  public void selectPosition(int position) {
    this.position = position;
  }
}
