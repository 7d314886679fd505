/*
 * Binds one trade-agreement record to a row of item_trade_kicker, picking title icons and where
 * the serial number and date go from the tab type last passed to setTabType. Rows are reused, so
 * each bind first resets the row: it clears the collection returned by B(), empties img_lin and
 * calls b with false on every optional view. Only after that does it call b with true for the
 * views that the record's remaining days, dispute info, tips and handle keys call for. The three
 * drawables are loaded once in the constructor and shared by every row.
 */
package com.lw.laowuclub.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.BigPictureActivity;
import com.lw.laowuclub.data.TradeKickerData;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.DensityUtil;

import java.util.List;

//小二交易列表的适配器
public class TradeKickerAdapter extends BaseQuickAdapter<TradeKickerData, BaseViewHolder> {

    /**
     * Compared with equals on every bind, so it must never be null; "waitpay" and "dispute" are
     * the only values the binding code tests for.
     */
    private String tabType = "waitpay"; //记录当前的选项卡的tab类型
    private Drawable bondDrawable;
    private Drawable bondOkDrawable;
    private Drawable arrowDrawable;

    public TradeKickerAdapter(Resources resources, List<TradeKickerData> datas) {

        super(R.layout.item_trade_kicker, datas);

        // setCompoundDrawables draws with each drawable's own bounds, so the bounds are set here
        // to the intrinsic minimum size; without them the icons would have zero size.
        bondDrawable = resources.getDrawable(R.drawable.icon_left_bond);
        bondDrawable.setBounds(0, 0, bondDrawable.getMinimumWidth(), bondDrawable.getMinimumHeight());

        bondOkDrawable = resources.getDrawable(R.drawable.icon_left_bond_ok);
        bondOkDrawable.setBounds(0, 0, bondOkDrawable.getMinimumWidth(), bondOkDrawable.getMinimumHeight());

        arrowDrawable = resources.getDrawable(R.drawable.icon_xiangyou);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
    }


    /**
     * Read only while a row binds, so a new tab type shows only on rows bound after this call.
     */
    public void setTabType(String tabType) {
        this.tabType = tabType;
    }


    @Override
    protected void a(BaseViewHolder helper, final TradeKickerData data) {
        // Reset step: a reused row may still hold thumbnails and visible buttons from an earlier
        // record, and every later step assumes a blank row.
        helper.B().clear();
        ((LinearLayout) helper.f(R.id.img_lin)).removeAllViews(); //移除全部控件

        //首先隐藏部分不显示的控件
        helper.b(R.id.payed_tv, false);
        helper.b(R.id.payment_tv, false);
        helper.b(R.id.remove_tv, false);
        helper.b(R.id.finished_tv, false);
        helper.b(R.id.apply_tv, false);
        helper.b(R.id.ok_over_tv, false);
        helper.b(R.id.evaluate_tv, false);
        helper.b(R.id.money_go_tv, false);
        helper.b(R.id.consult_tv, false);
        helper.b(R.id.number_tv, false);
        helper.b(R.id.img_lin, false);
        helper.b(R.id.content_tv, false);
        helper.b(R.id.remaining_tv, false);
        helper.b(R.id.trade_title_tv, false);

        // The same seven ids go to d on every bind, whether or not their views end up shown.
        helper.d(R.id.payment_tv)
                .d(R.id.remove_tv)
                .d(R.id.apply_tv)
                .d(R.id.ok_over_tv)
                .d(R.id.evaluate_tv)
                .d(R.id.money_go_tv)
                .d(R.id.consult_tv);

        helper.a(R.id.title_tv, data.getTitle()); //标题
        helper.a(R.id.type_gr_tv, data.getSupply_state()); //类型
        helper.a(R.id.type_zr_tv, data.getNeed_state()); //类型
        helper.a(R.id.money_gr_tv, "供人方缴纳保证金：" + data.getSupply_money() + "元"); //保证金
        helper.a(R.id.money_zr_tv, "招人方缴纳保证金：" + data.getNeed_money() + "元"); //保证金


        //剩余天数
        if (!TextUtils.isEmpty(data.getDays_remaining())) {
            helper.b(R.id.remaining_tv, true);
            if (data.getDays_remaining().contains("-")) {
                helper.a(R.id.remaining_tv, "已逾期" + data.getDays_remaining().replace("-", "") + "天");
                helper.f(R.id.remaining_tv, k.getResources().getColor(R.color.colorRed));
            } else if (data.getDays_remaining().equals("1")) {
                helper.a(R.id.remaining_tv, "今日结束");
                helper.f(R.id.remaining_tv, k.getResources().getColor(R.color.colorGrayishText));
            } else {
                helper.a(R.id.remaining_tv, "保护时长剩余" + data.getDays_remaining() + "天");
                helper.f(R.id.remaining_tv, k.getResources().getColor(R.color.colorGrayishText));
            }
        }


        // On "waitpay" the serial number takes left_content_tv and number_tv stays hidden. On
        // other tabs left_content_tv shows the protection start time, and the serial number moves
        // to number_tv.
        if (tabType.equals("waitpay")) { //待缴纳保证金
            helper.a(R.id.left_content_tv, "协议编号：" + data.getSerial_number()); //协议编号
            ((TextView) helper.f(R.id.title_tv)).setCompoundDrawables(bondDrawable, null, arrowDrawable, null);
        } else {
            ((TextView) helper.f(R.id.title_tv)).setCompoundDrawables(bondOkDrawable, null, arrowDrawable, null);
            helper.b(R.id.number_tv, true);
            helper.a(R.id.left_content_tv, "生效时间：" + DateUtils.getDateToString(data.getProtect_start_time())); //生效时间
            helper.a(R.id.number_tv, "协议编号：" + data.getSerial_number()); //协议编号
        }

        helper.a(R.id.right_content_tv, "协议保护时长" + data.getProtect_days() + "天");

        //处理交易异常的多张图片
        if (tabType.equals("dispute") && data.getDispute_info() != null) {

            if (!TextUtils.isEmpty(data.getDispute_info().getText())) {
                helper.a(R.id.content_tv, data.getDispute_info().getText());
                helper.b(R.id.content_tv, true);
            }


            if (!TextUtils.isEmpty(data.getDispute_info().getTitle())) {
                helper.b(R.id.trade_title_tv, true);
                helper.a(R.id.trade_title_tv, data.getDispute_info().getTitle());
            }

            // getImages() must not be null. With no images, img_lin stays hidden and no thumbnails
            // are added.
            int size = data.getDispute_info().getImages().size();
            if (size > 0) {
                helper.b(R.id.img_lin, true);
            }
            // Each thumbnail is a 60 dp square, converted to pixels once per bind. The 10 margins
            // on each side are raw pixels, not dp.
            int viewSize = DensityUtil.dip2px(k, 60.0F);
            for (int i = 0; i < size; i++) {

                ImageView imgView = new ImageView(k);
                // The view id doubles as the image's position. For example, the third thumbnail
                // gets id 2, and a click passes 2 as "index" together with the full image list.
                imgView.setId(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewSize, viewSize);
                params.setMargins(10, 0, 10, 0); //4个参数按顺序分别是左上右下
                imgView.setLayoutParams(params);
                l.c(k)
                        .a((String) data.getDispute_info().getImages().get(i))
                        .d()
                        .a(imgView);


                ((LinearLayout) helper.f(R.id.img_lin)).addView(imgView);

                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        k.startActivity(new Intent(k, BigPictureActivity.class)
                                .putStringArrayListExtra("picture", data.getDispute_info().getImages())
                                .putExtra("index", view.getId()));
                    }
                });
                helper.d(imgView.getId()); //注册图片的点击事件
            }

            //图片以下部分添加点击监听
            helper.d(R.id.bottom_lin);
        } else if (!TextUtils.isEmpty(data.getTips())) {
            helper.b(R.id.content_tv, true);
            helper.a(R.id.content_tv, data.getTips()); //提醒
        }


        // Handles may be null. Each key turns on at most one button, unknown keys are ignored, and
        // a duplicate key repeats the same call, so their order does not matter.
        if (data.getHandles() != null) {
            for (String str : data.getHandles()) {
                if (str.equals("pay")) { //缴纳保证金
                    helper.b(R.id.payment_tv, true);
                } else if (str.equals("remove")) { //撤销协议
                    helper.b(R.id.remove_tv, true);
                } else if (str.equals("payed")) { //协议支付完毕
                    helper.b(R.id.payed_tv, true);
                } else if (str.equals("dispute")) { //申请异常
                    helper.b(R.id.apply_tv, true);
                } else if (str.equals("finish")) { //交易完结
                    helper.b(R.id.ok_over_tv, true);
                } else if (str.equals("finished")) { //交易完结
                    helper.b(R.id.finished_tv, true);
                }

                if (str.equals("remark")) { //评价
                    helper.b(R.id.evaluate_tv, true);
                } else if (str.equals("money_detail")) { //查看返款
                    helper.b(R.id.money_go_tv, true);
                }

                if (str.equals("dispute_detail")) { //异常申诉详情
                    helper.b(R.id.consult_tv, true);
                }
            }
        }
    }
}
