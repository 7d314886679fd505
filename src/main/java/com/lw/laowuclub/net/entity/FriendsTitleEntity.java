/*
 * Group header row for the friends list: it carries a title and, through the expandable base
 * class, holds the friend entries that appear beneath it when it is expanded.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe :好友列表的分组标题，下属好友是它的子项
 */
public class FriendsTitleEntity extends AbstractExpandableItem<FriendsEntity> implements MultiItemEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Fixed item type that the multi-item adapter maps to this header's layout.
        return 11;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
