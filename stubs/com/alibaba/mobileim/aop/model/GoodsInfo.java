// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.model.GoodsInfo (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.aop.model;

public class GoodsInfo {
}
