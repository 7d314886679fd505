/*
 * One titled section of a detail page, usable as an expandable level-1 row in a
 * BaseRecyclerViewAdapterHelper multi-type list.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class RecruitConfessionBodyEntity extends AbstractExpandableItem<RecruitConfessionBodyItemEntity>
        implements MultiItemEntity {

    private String title;
    /**
     * Separate from the base class's sub-item list; nothing here copies content into it, so
     * expanding shows only what a caller adds.
     */
    private ArrayList<RecruitConfessionBodyItemEntity> content;

    public String getTitle() {
        return title;
    }

    public ArrayList<RecruitConfessionBodyItemEntity> getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        // View type key the multi-type adapter uses to pick this row's layout; it must match the
        // type registered for it.
        return 11;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
