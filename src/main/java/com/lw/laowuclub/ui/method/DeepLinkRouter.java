/*
 * Turns a push action into a screen. actionName picks the target activity, and actionValue, a JSON
 * object string, supplies the id, name, uid or url that is passed as an intent extra. Each start
 * adds FLAG_ACTIVITY_NEW_TASK so it can be launched from a non-activity context. Unknown action
 * names open nothing. Any exception, such as malformed JSON or a missing key, is caught and
 * ignored, and no screen opens.
 */
package com.lw.laowuclub.ui.method;

import android.content.Context;
import android.content.Intent;

import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicDetailsActivity;
import com.lw.laowuclub.ui.activity.connection.TopicDetailsActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.home.RecruitSpecialListActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.my.NoticeActivity;

import org.json.JSONObject;

/**
 * 推送分类
 */

public class DeepLinkRouter {

    public static void dispatchAction(Context context, String actionName, String actionValue) {
        try {
            // The JSON is parsed before the switch, so any actionValue that is not a JSON object
            // ends the call in the catch, whatever the action name.
            JSONObject jsonObject = new JSONObject(actionValue);
            Intent intent;
            switch (actionName) {
                // Example: App_Weibo with {"id":"12"} opens DynamicDetailsActivity with the extra
                // id = "12".
                case "App_Weibo"://九宫格
                    context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("id", jsonObject.getString("id")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "App_View"://消息中心
                    // Only the name "message" opens the notice screen. Any other name opens
                    // nothing, and a missing name throws and is caught.
                    String name = jsonObject.getString("name");
                    if (name.equals("message"))
                        context.startActivity(new Intent(context, NoticeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "App_User"://个人
                    // The JSON field uid is passed under the extra key "userid".
                    context.startActivity(new Intent(context, ConnectionDataActivity.class).putExtra("userid", jsonObject.getString("uid")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "App_Browser"://浏览器
                    context.startActivity(new Intent(context, WebActivity.class).putExtra("url", jsonObject.getString("url")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "App_Gongqiu"://单条信息
                    intent = new Intent(context, RecruitConfessionDetailActivity.class).putExtra("id", jsonObject.getString("id"));
                    context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "App_Gongqiugroup"://招聘信息列表
                    // The JSON id is passed under the extra key "group_id", not "id".
                    intent = new Intent(context, RecruitSpecialListActivity.class).putExtra("group_id", jsonObject.getString("id"));
                    context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case "App_Group"://标签
                    // The JSON name is passed under the extra key "group".
                    intent = new Intent(context, TopicDetailsActivity.class).putExtra("group", jsonObject.getString("name"));
                    context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
