/*
 * The multi-type adapter picks the row layout from getItemType, which returns the same constant
 * for every instance of this class.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * describe :城市，在分组城市列表中是类型 22 的行
 */
public class CityItemEntity extends IdNameEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 22;
    }
}
