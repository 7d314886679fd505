// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.login.IYWConnectionListener (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {
    void onDisconnect(int code, String info);

    void onReConnecting();

    void onReConnected();
}
