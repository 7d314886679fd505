// Stand-in for SmartRefreshLayout's RefreshHeader (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down or refreshing. SmartRefreshLayout adds
 * getView() as its child (MATCH_PARENT x WRAP_CONTENT unless it has layout params); its measured
 * height is how far the content must be pulled for a refresh, and how far it stays down while
 * refreshing.
 */
public interface RefreshHeader {

    View getView();

    /**
     * The content moved: offset is how far it is down (px), height the header's height, percent
     * offset / height (above 1 when pulled further). isDragging is true while a finger pulls.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height);

    /**
     * Refreshing starts; the header stays fully shown until onFinish.
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height);

    /**
     * Refreshing ended. Returns how many ms the header stays before it slides away.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
