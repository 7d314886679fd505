/*
 * One read-only name/value row of a detail view, with no setters so its values arrive by
 * deserialisation, typed for a multi-item adapter.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe :详情中的一行 名称：值
 */
public class RecruitConfessionBodyItemEntity implements MultiItemEntity {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        // Fixed type the adapter maps to this row's layout.
        return 22;
    }
}
