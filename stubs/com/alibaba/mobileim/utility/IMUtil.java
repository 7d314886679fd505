// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.utility.IMUtil (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IMUtil {

    /**
     * "HH:mm" when time falls on the same day as serverTime, otherwise "MM-dd". Both in milliseconds.
     */
    public static String getFormatTime(long time, long serverTime) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        boolean today = day.format(new Date(time)).equals(day.format(new Date(serverTime)));
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.CHINA).format(new Date(time));
    }
}
