// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.gingko.model.tribe.YWTribe (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.gingko.model.tribe;

public interface YWTribe {
    String getTribeName();
}
