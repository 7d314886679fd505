// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.IYWIMCore (not served by any registry): only the members this app calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;

public interface IYWIMCore {
    void addConnectionListener(IYWConnectionListener listener);

    void removeConnectionListener(IYWConnectionListener listener);

    long getServerTime();
}
