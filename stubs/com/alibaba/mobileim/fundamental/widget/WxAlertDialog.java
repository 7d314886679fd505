// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.fundamental.widget.WxAlertDialog (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.fundamental.widget;

import android.app.AlertDialog;
import android.content.Context;

public class WxAlertDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
