package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe :城市，在分组城市列表中是类型 22 的行
 */
public class CityItemEntity implements MultiItemEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 22;
    }
}
