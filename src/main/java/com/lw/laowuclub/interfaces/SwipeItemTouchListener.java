/*
 * T is the row item type; only the menu callback also receives the row's position.
 */
package com.lw.laowuclub.interfaces;

/**
 * 侧滑列表行的点击：点击整行，或点击侧滑出来的右侧菜单
 */
public interface SwipeItemTouchListener<T> {

    void onItemClick(T item);

    void onRightMenuClick(T item, int position);
}
