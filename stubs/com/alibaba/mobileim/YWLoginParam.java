// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.YWLoginParam (not served by any registry): only the members this app calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.YWPwdType;

public class YWLoginParam {
    private String userId;
    private String password;
    private int serverType;
    private YWPwdType pwdType;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The server type and password type are stored but never read; this stub's login ignores them.
     */
    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setPwdType(YWPwdType pwdType) {
        this.pwdType = pwdType;
    }
}
