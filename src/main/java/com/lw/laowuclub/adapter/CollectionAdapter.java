/*
 * Builds rows for Tab1NewData entries in two layouts registered in the constructor, item_record_zr
 * under key 1 and item_record_gr under key 2. It branches on helper.i() using those same keys.
 * Every row first derives a rank text from the user's rank. Each branch then builds its title,
 * district, label and content strings. Version "2" items get salary and profit text composed from
 * salary_type and fanfei_type, while version "1" items use the plain content at a larger text
 * size.
 */
package com.lw.laowuclub.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.Tab1NewData;

import java.util.List;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<Tab1NewData, BaseViewHolder> {
    public CollectionAdapter(List<Tab1NewData> data) {
        super(data);
        // Keys 1 and 2 must match the case labels of the switch below. A key without a case gets
        // only the rank handling.
        e(1, R.layout.item_record_zr);
        e(2, R.layout.item_record_gr);
    }

    @Override
    protected void a(BaseViewHolder helper, Tab1NewData item) {
        List<String> label = item.getLabel();
        int labelCount = label.size();
        // Only the ranks "company" and "zhongjie" get a text ("enterprise" or "agency"). Every
        // other rank passes false for item_authentication_tv and sets no text.
        if(item.getUser().getRank().equals("company")) {
            helper.b(R.id.item_authentication_tv, true);
            helper.a(R.id.item_authentication_tv, "企业");
        }else if(item.getUser().getRank().equals("zhongjie")){
            helper.b(R.id.item_authentication_tv, true);
            helper.a(R.id.item_authentication_tv, "中介");
        }else {
            helper.b(R.id.item_authentication_tv,false);
        }

        switch (helper.i()) {
            case 1:
                // The flag for item_book_img starts false and becomes true only when can_book
                // equals "1".
                helper.b(R.id.item_book_img, false);
                if(item.getCan_book().equals("1")) {
                    helper.b(R.id.item_book_img, true);
                }
                helper.a(R.id.item_title_tv, item.getTitle());
                helper.a(R.id.item_work_type_tv, item.getTag());
                // Only the first district is used. An empty district list yields an empty string.
                if(item.getDistrict().size() > 0) {
                    helper.a(R.id.item_district_tv, item.getDistrict().get(0));
                }else {
                    helper.a(R.id.item_district_tv, "");
                }
                String labelStr = "";
                // At most three labels are joined, each followed by a space, and the trailing
                // space is kept. For example, labels [A, B, C, D] give "A B C ".
                if(labelCount > 0) {
                    helper.b(R.id.item_tag_tv, true);
                    for(int i = 0;i < labelCount;i ++) {
                        if(i == 3) {
                            break;
                        }
                        labelStr = labelStr + label.get(i) + " ";
                    }
                    helper.a(R.id.item_tag_tv, labelStr);
                }else {
                    helper.b(R.id.item_tag_tv, false);
                }

                // labelStr is reused for the hourly salary text, since its label value was already
                // passed for item_tag_tv.
                if(item.getVersion().equals("2")) {
                    ((TextView)helper.f(R.id.item_content_tv)).setTextSize(12f);
                    helper.b(R.id.item_profit_tv, true);
                    // For hourly pay, the monthly guaranteed hours are appended only when baodi is
                    // non-empty. For example, xinzi 20 and baodi 200 give 20 yuan/hour plus a
                    // 200-hour monthly minimum. A salary_type other than hour, day or month sets
                    // no content text.
                    if(item.getSalary_type().equals("hour")){
                        labelStr = "薪资：" + item.getXinzi() + "元/小时";
                        if(!TextUtils.isEmpty(item.getBaodi())) {
                            labelStr = labelStr + "　　月保底：" + item.getBaodi() + "小时";
                        }
                        helper.a(R.id.item_content_tv, labelStr);
                    }else if(item.getSalary_type().equals("day")){
                        helper.a(R.id.item_content_tv, "薪资：" + item.getXinzi() + "元/天");
                    }else if(item.getSalary_type().equals("month")){
                        helper.a(R.id.item_content_tv, "底薪：" + item.getDixin() + "元/月　　综合薪资：" + item.getXinzi() +"元/月");
                    }

                    // An empty fanfei_type gives item_profit_tv an empty string. For "month", a
                    // fanfeishichang equal to the fixed ongoing-rebate phrase is appended as is;
                    // any other value follows a "return" prefix.
                    if(TextUtils.isEmpty(item.getFanfei_type())){
                        helper.a(R.id.item_profit_tv,"");
                    } else if(item.getFanfei_type().equals("one")){
                        helper.a(R.id.item_profit_tv,"利润一次性返" + item.getLirun() + "元/人");
                    }else if(item.getFanfei_type().equals("month")){
                        if(item.getFanfeishichang().equals("持续返费")){
                            helper.a(R.id.item_profit_tv,"利润" + item.getLirun() + "元/人/月、" + item.getFanfeishichang());
                        }else{
                            helper.a(R.id.item_profit_tv,"利润" + item.getLirun() + "元/人/月、返" + item.getFanfeishichang());
                        }
                    }else if(item.getFanfei_type().equals("day")){
                        helper.a(R.id.item_profit_tv,"利润" + item.getLirun() + "元/人/天");
                    }else if(item.getFanfei_type().equals("hour")){
                        helper.a(R.id.item_profit_tv,"利润" + item.getLirun() + "元/人/小时");
                    }

                }else if(item.getVersion().equals("1")) {
                    // Version "1" passes false for the profit view and shows the raw content at
                    // 14sp. Any other version leaves both the content and profit views untouched.
                    helper.b(R.id.item_profit_tv, false);
                    helper.a(R.id.item_content_tv, item.getContent());
                    ((TextView)helper.f(R.id.item_content_tv)).setTextSize(14f);
                }
                break;
            case 2:
                // This layout's title comes from the tag field rather than the title field.
                helper.a(R.id.item_title_tv, item.getTag());
                String str = "可安排区域：";
                String areaStr = "";
                for(String s:item.getDistrict()) {
                    str = str + s + "、";
                }
                // 去掉末尾多余的分隔符
                if(!TextUtils.isEmpty(str) && str.contains("、")) {
                    areaStr = str.substring(0, str.length() - 1);
                }else{
                    areaStr = str;
                }
                helper.a(R.id.item_district_tv,areaStr);
                if(labelCount > 0) {
                    helper.b(R.id.item_tag_tv, true);
                    String text = "";
                    for(int i = 0;i < labelCount;i ++) {
                        if(i == 3) {
                            break;
                        }
                        text = text + label.get(i) + " ";
                    }
                    helper.a(R.id.item_tag_tv, text);
                }else {
                    helper.b(R.id.item_tag_tv, false);
                }

                // Version "2" also fills item_nation_tv and item_number_tv; for example, man 5
                // gives "5人" (5 people). Version "1" instead passes false for nation and an empty
                // number text.
                if(item.getVersion().equals("2")) {
                    ((TextView)helper.f(R.id.item_content_tv)).setTextSize(12f);
                    helper.b(R.id.item_profit_tv, true);
                    helper.b(R.id.item_nation_tv, true);
                    helper.a(R.id.item_nation_tv, item.getNation());
                    helper.a(R.id.item_number_tv,item.getMan() + "人");
                    if(item.getSalary_type().equals("hour")) {
                        // Unlike case 1, the hourly text here always includes baodi, with no
                        // emptiness check. The profit text follows salary_type, not fanfei_type.
                        helper.a(R.id.item_content_tv,"期望 | 薪资：" + item.getXinzi() + "元/小时　月保底："+ item.getBaodi() +"小时");
                        helper.a(R.id.item_profit_tv,"期望利润" + item.getLirun() + "元/人/小时");
                    }else if(item.getSalary_type().equals("day")) {
                        helper.a(R.id.item_content_tv,"期望 | 薪资：" + item.getXinzi() + "元/天");
                        helper.a(R.id.item_profit_tv,"期望利润" + item.getLirun() + "元/人/天");
                    }else if(item.getSalary_type().equals("month")) {
                        helper.a(R.id.item_content_tv,"期望 | 底薪：" + item.getDixin() + "元/月　综合薪资：" + item.getXinzi() + "元/月");
                        helper.a(R.id.item_profit_tv,"期望利润" + item.getLirun() + "元/人/月");
                    }
                }else if(item.getVersion().equals("1")) {
                    helper.b(R.id.item_profit_tv, false);
                    helper.b(R.id.item_nation_tv, false);
                    helper.a(R.id.item_number_tv,"");
                    helper.a(R.id.item_content_tv, item.getContent());
                    ((TextView)helper.f(R.id.item_content_tv)).setTextSize(14f);
                }
                break;
        }
    }
}
