// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.kit.contact;

public class YWContactHeadLoadHelper {
}
