/*
 * Groups two message summaries, system and ucenter. Each is a MessageData that pairs an unread
 * value with a LastestData holding the newest content and its create_time.
 */
package com.lw.laowuclub.data;

public class OverMessageData {
    private MessageData system, ucenter;

    public MessageData getSystem() {
        return system;
    }

    public MessageData getUcenter() {
        return ucenter;
    }

    /**
     * Non-static inner classes, so each instance carries a reference to an enclosing
     * OverMessageData.
     */
    public class MessageData {
        private LastestData lastest;
        /**
         * Kept as a String, so callers parse it before using it as a number.
         */
        private String unread;

        public LastestData getLastest() {
            return lastest;
        }

        public String getUnread() {
            return unread;
        }
    }

    public class LastestData {
        private String content, create_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
