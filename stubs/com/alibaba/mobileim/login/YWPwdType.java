// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.login.YWPwdType (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.login;

public enum YWPwdType {
    pwd
}
