// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWMessageChannel (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {

    public static YWMessage createTextMessage(String text) {
        return new YWMessage(0, new YWMessageBody(text));
    }

    /**
     * The body's content is the address; the coordinates are not kept.
     */
    public static YWMessage createGeoMessage(double latitude, double longitude, String address) {
        return new YWMessage(8, new YWMessageBody(address));
    }
}
