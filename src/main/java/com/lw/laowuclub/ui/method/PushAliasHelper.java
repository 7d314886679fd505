/*
 * Binds and unbinds a push alias for this device through the Umeng PushAgent. Both calls use the
 * alias type "kUMessageAliasTypeUID", so removeAlias matches only an alias added with the same
 * string. Results arrive in a callback and are only logged.
 */
package com.lw.laowuclub.ui.method;

import android.util.Log;

import com.lw.laowuclub.app.MyApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class PushAliasHelper {

    public static void addAlias(String s) {
        final PushAgent mPushAgent = PushAgent.getInstance(MyApplication.getContext());
        mPushAgent.setAlias(s, "kUMessageAliasTypeUID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d("addPushAgent====", message);
            }
        });
    }


    public static void removeAlias(String s) {
        final PushAgent mPushAgent = PushAgent.getInstance(MyApplication.getContext());
        mPushAgent.deleteAlias(s, "kUMessageAliasTypeUID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d("removePushAgent====", message);
            }
        });
    }
}
