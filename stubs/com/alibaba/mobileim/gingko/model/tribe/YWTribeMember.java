// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.gingko.model.tribe.YWTribeMember (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribeMember {
    private final String userId;

    public YWTribeMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
