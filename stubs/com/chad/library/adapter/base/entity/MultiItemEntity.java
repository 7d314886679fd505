// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; the type picks the layout given to addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
