/*
 * Binds records of two item types, 1 and 2. The constructor passes each type with its own layout
 * to e, and convert branches on helper.i(). Both types share the rank badge, the owner-only bottom
 * bar and a tag line capped at three labels. Version 2 records build salary and profit text from
 * salary_type and fanfei_type. Version 1 records show the raw content at size 14 instead of 12.
 */
package com.lw.laowuclub.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.Tab1NewData;

import java.util.List;

public class RecordAdapter extends BaseMultiItemQuickAdapter<Tab1NewData, BaseViewHolder> {

    /**
     * A null or empty uid, or one equal to MyData.uid, counts as the viewer's own records.
     */
    private String uid;

    public RecordAdapter(List<Tab1NewData> data, String uid) {
        super(data);
        this.uid = uid;
        e(1, R.layout.item_record_zr);
        e(2, R.layout.item_record_gr);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab1NewData item) {
        // The label count is used by both branches to build the tag line; getLabel() must not be
        // null.
        int len = item.getLabel().size();

        // Only the ranks company and zhongjie show the badge. getRank() must be non-null.
        if (item.getUser().getRank().equals("company")) {
            helper.b(R.id.item_authentication_tv, true);
            helper.a(R.id.item_authentication_tv, "企业");
        } else if (item.getUser().getRank().equals("zhongjie")) {
            helper.b(R.id.item_authentication_tv, true);
            helper.a(R.id.item_authentication_tv, "中介");
        } else {
            helper.b(R.id.item_authentication_tv, false);
        }

        //如果是自己的记录就显示底部删除 编辑
        if (TextUtils.isEmpty(uid) || uid.equals(MyData.uid)) {
            helper.b(R.id.bottom_lin, true);
            helper.d(R.id.delete_tv)
                    .d(R.id.edit_tv);
        }

        //item 通过type分辨是劳务招人 还是求人
        switch (helper.i()) {
            case 1:

                // The book image is first reset to false, because a recycled row may still carry
                // true from an earlier item. It is then turned on only when can_book is "1".
                helper.b(R.id.item_book_img, false);

                if (item.getCan_book().equals("1")) {
                    helper.b(R.id.item_book_img, true);
                }
                helper.a(R.id.item_title_tv, item.getTitle());
                helper.a(R.id.item_work_type_tv, item.getTag());
                // With no districts the call is skipped and item_district_tv keeps its earlier
                // text.
                if (item.getDistrict().size() > 0) {
                    helper.a(R.id.item_district_tv, item.getDistrict().get(0));
                }

                if (len > 0) {
                    helper.b(R.id.item_tag_tv, true);
                    String tag = "";

                    //最多显示三个标签
                    for (int i = 0; i < len; i++) {
                        if (i == 3) {
                            break;
                        }

                        tag = tag + item.getLabel().get(i) + " ";
                    }

                    helper.a(R.id.item_tag_tv, tag);
                } else {
                    helper.b(R.id.item_tag_tv, false);
                }

                // A version other than "1" or "2" leaves the content and profit views unchanged.
                if (item.getVersion().equals("2")) {
                    ((TextView) helper.f(R.id.item_content_tv)).setTextSize(12);

                    helper.b(R.id.item_profit_tv, true);

                    if (item.getSalary_type().equals("hour")) {
                        String text = "薪资：" + item.getXinzi() + "元/小时";
                        if (!TextUtils.isEmpty(item.getBaodi())) {
                            text = text + "　　月保底：" + item.getBaodi() + "小时";
                        }

                        helper.a(R.id.item_content_tv, text);
                    } else if (item.getSalary_type().equals("day")) {
                        helper.a(R.id.item_content_tv, "薪资：" + item.getXinzi() + "元/天");
                    } else if (item.getSalary_type().equals("month")) {
                        helper.a(R.id.item_content_tv, "底薪：" + item.getDixin() + "元/月　　综合薪资：" + item.getXinzi() + "元/月");
                    }

                    // An empty fanfei_type clears the profit text. An unmatched value leaves it as
                    // it was.
                    if (TextUtils.isEmpty(item.getFanfei_type())) {
                        helper.a(R.id.item_profit_tv, "");
                    } else if (item.getFanfei_type().equals("one")) {
                        helper.a(R.id.item_profit_tv, "利润一次性返" + item.getLirun() + "元/人");
                    } else if (item.getFanfei_type().equals("month")) {
                        // "持续返费" is appended as it stands. Any other duration gets 返 in front of
                        // it. Example: lirun 50 with "3个月" gives "利润50元/人/月、返3个月".
                        if (item.getFanfeishichang().equals("持续返费")) {
                            helper.a(R.id.item_profit_tv, "利润" + item.getLirun() + "元/人/月、" + item.getFanfeishichang());
                        } else {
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

                // Districts are joined with 、 and the last one is trimmed. Example: [A, B] gives
                // "可安排区域：A、B". With no districts the prefix alone contains no 、, so nothing is
                // trimmed.
                String area = "可安排区域：";
                for (String str : item.getDistrict()) {
                    area = area + str + "、";
                }

                if (!TextUtils.isEmpty(area) && area.contains("、")) {
                    area = area.substring(0, area.length() - 1);
                }

                helper.a(R.id.item_district_tv, area);

                if (len > 0) {
                    helper.b(R.id.item_tag_tv, true);
                    String tag = "";

                    for (int i = 0; i < len; i++) {
                        if (i == 3) {
                            break;
                        }

                        tag = tag + item.getLabel().get(i) + " ";
                    }

                    helper.a(R.id.item_tag_tv, tag);
                } else {
                    helper.b(R.id.item_tag_tv, false);
                }

                if (item.getVersion().equals("2")) {
                    ((TextView) helper.f(R.id.item_content_tv)).setTextSize(12);
                    helper.b(R.id.item_profit_tv, true);
                    helper.b(R.id.item_nation_tv, true);
                    helper.a(R.id.item_nation_tv, item.getNation());
                    helper.a(R.id.item_number_tv, item.getMan() + "人");

                    // Unlike type 1, the hour text always includes the 月保底 part, even when baodi
                    // is empty.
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
                    // Version 1 hides the profit and nation views and blanks the head count, so a
                    // recycled version 2 row does not show stale values.
                    helper.b(R.id.item_profit_tv, false);
                    helper.b(R.id.item_nation_tv, false);
                    helper.a(R.id.item_number_tv, "");
                    helper.a(R.id.item_content_tv, item.getContent());
                    ((TextView) helper.f(R.id.item_content_tv)).setTextSize(14);
                }

                break;
        }
    }
}
