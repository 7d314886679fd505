// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.lib.model.contact.Contact (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.lib.model.contact;

public class Contact {
}
