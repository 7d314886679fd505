// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that owns sub rows; BaseQuickAdapter.expandAll inserts them after it.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /**
     * 0 for a top row; getParentPosition looks upwards for a row of a lower level.
     */
    int getLevel();
}
