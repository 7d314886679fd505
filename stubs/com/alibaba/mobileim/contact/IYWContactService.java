// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.contact.IYWContactService (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.contact;

public interface IYWContactService {
    void setContactHeadClickListener(IYWContactHeadClickListener listener);

    /**
     * The chat page calls it when a message row is tapped.
     */
    IYWContactHeadClickListener getContactHeadClickListener();

    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);

    IYWContact getContactProfileInfo(String userId, String appKey);
}
