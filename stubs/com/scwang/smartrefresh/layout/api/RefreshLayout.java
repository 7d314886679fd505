// Stand-in for SmartRefreshLayout's RefreshLayout (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to OnRefreshListener and the header hooks; callers call nothing on it.
 */
public interface RefreshLayout {
}
