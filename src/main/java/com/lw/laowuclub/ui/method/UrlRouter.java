/*
 * Turns a URL into an in-app screen. The text after the last '/' is URL-decoded and used as an id.
 * The first known path fragment found in the URL picks the activity and the extra key that carries
 * that id. URLs matching none of the fragments open in WebActivity with the full URL, and null or
 * empty input does nothing.
 */
package com.lw.laowuclub.ui.method;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicDetailsActivity;
import com.lw.laowuclub.ui.activity.connection.TopicDetailsActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.home.RecruitSpecialListActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;

/**
 * 功能：Web 界面跳转路由
 */

public class UrlRouter {

    public static void openUrl(Context context, String s) {
        if (!TextUtils.isEmpty(s)) {
            // With no '/', lastIndexOf gives -1 and the whole string becomes the code;
            // ".../weibo/index/weibodetail/42" yields "42" and opens DynamicDetailsActivity with
            // extra "id".
            String code = Uri.decode(s.substring(s.lastIndexOf("/") + 1, s.length()));

            // Checks run in order and the first contained fragment wins, so a URL holding two
            // fragments goes to the earlier branch.
            if (s.contains("weibo/group/detail")) {//话题
                context.startActivity(new Intent(context, TopicDetailsActivity.class)
                        .putExtra("group", code));

            } else if (s.contains("weibo/index/gongqiudetail")) {//招聘求职
                context.startActivity(new Intent(context, RecruitConfessionDetailActivity.class)
                        .putExtra("id", code));

            } else if (s.contains("weibo/group/gongqiudetail")) {//招聘求职专题
                context.startActivity(new Intent(context, RecruitSpecialListActivity.class)
                        .putExtra("group_id", code));

            } else if (s.contains("weibo/index/weibodetail")) {//动态
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("id", code));

            } else if (s.contains("ucenter/index/information")) {//用户主页
                context.startActivity(new Intent(context, ConnectionDataActivity.class)
                        .putExtra("userid", code));

            } else {
                // The fallback passes the original URL, not the decoded last segment.
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("url", s));
            }
        }
    }
}
