// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.contact.IYWContact (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();

    String getAppKey();

    String getShowName();

    String getAvatarPath();
}
