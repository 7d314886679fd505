// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.Pointcut (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.aop;

public class Pointcut {
}
