/*
 * Fills list rows from Tab1NewData items in two layouts, item_tab1_zr and item_tab1_gr, keyed by
 * the numbers 1 and 2. The bind method first handles the rank badge, shared by both layouts. It
 * then branches on helper.i(), whose cases match the numbers given to e in the constructor. Each
 * branch builds the title, district, up to three labels, and the content and profit lines. How the
 * content and profit lines are built depends on the item's version, salary type and rebate type.
 * Layout 2 also fills the nation and head count for version "2".
 */
package com.lw.laowuclub.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.Tab1NewData;

import java.util.List;

public class Tab1NewAdapter extends BaseMultiItemQuickAdapter<Tab1NewData, BaseViewHolder> {

    public Tab1NewAdapter(List<Tab1NewData> data) {
        super(data);
        // The numbers 1 and 2 passed here are the same values the switch in a tests, so a new
        // layout needs both an entry here and a case there.
        e(1, R.layout.item_tab1_zr);
        e(2, R.layout.item_tab1_gr);
    }

    @Override
    protected void a(BaseViewHolder helper, Tab1NewData item) {
        // Read once up front and used by both branches to decide whether the label line gets a
        // value.
        int labelSize = item.getLabel().size();

        // Only the ranks "company" and "zhongjie" pass true for the authentication label, each
        // with its own text; every other rank passes false.
        if (item.getUser().getRank().equals("company")) {
            helper.b(R.id.item_authentication_tv, true);
            helper.a(R.id.item_authentication_tv, "企业");
        } else if (item.getUser().getRank().equals("zhongjie")) {
            helper.b(R.id.item_authentication_tv, true);
            helper.a(R.id.item_authentication_tv, "中介");
        } else {
            helper.b(R.id.item_authentication_tv, false);
        }

        switch (helper.i()) {
            case 1:
                helper.b(R.id.item_book_img, false);
                // False is passed first, then true only when can_book is "1", so a reused row
                // never keeps the previous item's value.
                if (item.getCan_book().equals("1")) {
                    helper.b(R.id.item_book_img, true);
                }
                helper.a(R.id.item_title_tv, item.getTitle());
                helper.a(R.id.item_work_type_tv, item.getTag());
                // Only the first district is used here; with an empty list nothing is passed for
                // item_district_tv.
                if (item.getDistrict().size() > 0) {
                    helper.a(R.id.item_district_tv, item.getDistrict().get(0));
                }

                if (labelSize > 0) {
                    helper.b(R.id.item_tag_tv, true);
                    String string = "";
                    // At most three labels are joined, each followed by a space, so labels A, B,
                    // C, D give "A B C ".
                    for (int i = 0; i < labelSize; i++) {
                        if (i == 3) {
                            break;
                        }
                        string += item.getLabel().get(i) + " ";
                    }
                    helper.a(R.id.item_tag_tv, string);
                }
                else {
                    helper.b(R.id.item_tag_tv, false);
                }
                // Version "2" uses the smaller text size and builds content from the salary
                // fields; version "1" uses the plain content text at size 14; any other version
                // leaves both content and profit lines as they were.
                if (item.getVersion().equals("2")) {
                    ((TextView) helper.f(R.id.item_content_tv)).setTextSize(12);
                    helper.b(R.id.item_profit_tv, true);
                    // For hourly pay the monthly minimum hours are appended only when baodi is
                    // non-empty; day and month pay never add it.
                    if (item.getSalary_type().equals("hour")) {
                        String content = "薪资：" + item.getXinzi() + "元/小时";
                        if(!TextUtils.isEmpty(item.getBaodi())){
                            content += "　　月保底：" + item.getBaodi() + "小时";
                        }
                        helper.a(R.id.item_content_tv,content);
                    } else if (item.getSalary_type().equals("day")) {
                        helper.a(R.id.item_content_tv, "薪资：" + item.getXinzi() + "元/天");
                    } else if (item.getSalary_type().equals("month")) {
                        helper.a(R.id.item_content_tv, "底薪：" + item.getDixin() + "元/月　　综合薪资：" + item.getXinzi() + "元/月");
                    }

                    // An empty rebate type clears the profit line; "one", "month", "day" and
                    // "hour" each build their own unit text, and any other value leaves the line
                    // unchanged.
                    if (TextUtils.isEmpty(item.getFanfei_type())) {
                        helper.a(R.id.item_profit_tv, "");
                    } else if (item.getFanfei_type().equals("one")) {
                        helper.a(R.id.item_profit_tv, "利润一次性返" + item.getLirun() + "元/人");
                    } else if (item.getFanfei_type().equals("month")) {
                        // When the duration text equals this fixed phrase it is appended as is;
                        // otherwise the character 返 goes before it, so lirun 50 with duration
                        // "3个月" gives "利润50元/人/月、返3个月".
                        if(item.getFanfeishichang().equals("持续返费")){
                            helper.a(R.id.item_profit_tv, "利润" + item.getLirun() + "元/人/月、" + item.getFanfeishichang());
                        }else{
                            helper.a(R.id.item_profit_tv, "利润" + item.getLirun() + "元/人/月、返" + item.getFanfeishichang());
                        }
                    } else if (item.getFanfei_type().equals("day")) {
                        helper.a(R.id.item_profit_tv, "利润" + item.getLirun() + "元/人/天");
                    } else if (item.getFanfei_type().equals("hour")) {
                        helper.a(R.id.item_profit_tv, "利润" + item.getLirun() + "元/人/小时");
                    }

                } else if (item.getVersion().equals("1")) {
                    helper.b(R.id.item_profit_tv, false);
                    helper.a(R.id.item_content_tv, item.getContent());
                    ((TextView) helper.f(R.id.item_content_tv)).setTextSize(14);
                }
                break;
            case 2:
                helper.a(R.id.item_title_tv, item.getTag());
                String str = "可安排区域：";
                // Every district is appended with a trailing 、 separator, and the last one is cut
                // off below, so X and Y give the prefix followed by "X、Y".
                for (String value : item.getDistrict()) {
                    str += value + "、";
                }
                // The prefix itself has no 、, so with an empty district list only the prefix
                // remains and nothing is cut.
                if (!TextUtils.isEmpty(str)&&str.contains("、")) {
                    str = str.substring(0, str.length() - 1);
                }
                helper.a(R.id.item_district_tv, str);
                if (labelSize > 0) {
                    helper.b(R.id.item_tag_tv, true);
                    String string = "";
                    for (int i = 0; i < labelSize; i++) {
                        if (i == 3) {
                            break;
                        }
                        string += item.getLabel().get(i) + " ";
                    }
                    helper.a(R.id.item_tag_tv, string);
                }
                else {
                    helper.b(R.id.item_tag_tv, false);
                }
                if (item.getVersion().equals("2")) {
                    ((TextView) helper.f(R.id.item_content_tv)).setTextSize(12);
                    helper.b(R.id.item_profit_tv, true);
                    helper.b(R.id.item_nation_tv, true);
                    helper.a(R.id.item_nation_tv, item.getNation());
                    // Version "2" always shows nation and head count. Unlike layout 1, hourly pay
                    // here always appends baodi, even when it is empty.
                    helper.a(R.id.item_number_tv, item.getMan() + "人");
                    if (item.getSalary_type().equals("hour")) {
                        helper.a(R.id.item_content_tv, "期望 | 薪资：" + item.getXinzi() + "元/小时　月保底：" + item.getBaodi() + "小时");
                        helper.a(R.id.item_profit_tv, "期望利润" + item.getLirun() + "元/人/小时");
                    } else if (item.getSalary_type().equals("day")) {
                        helper.a(R.id.item_content_tv, "期望 | 薪资：" + item.getXinzi() + "元/天");
                        helper.a(R.id.item_profit_tv, "期望利润" + item.getLirun() + "元/人/天");
                    } else if (item.getSalary_type().equals("month")) {
                        helper.a(R.id.item_content_tv, "期望 | 底薪：" + item.getDixin() + "元/月　综合薪资：" + item.getXinzi() + "元/月");
                        helper.a(R.id.item_profit_tv, "期望利润" + item.getLirun() + "元/人/月");
                    }
                } else if (item.getVersion().equals("1")) {
                    helper.b(R.id.item_profit_tv, false);
                    helper.b(R.id.item_nation_tv, false);
                    // Version "1" clears the head count text instead of leaving the previous row's
                    // value.
                    helper.a(R.id.item_number_tv, "");
                    helper.a(R.id.item_content_tv, item.getContent());
                    ((TextView) helper.f(R.id.item_content_tv)).setTextSize(14);
                }
                break;
        }
    }
}
