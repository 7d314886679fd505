/*
 * Groups cities under one initial for an expandable list. It extends AbstractExpandableItem for
 * expand state and sub-items, and reports item type 11 at level 1.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class InitialCityEntity extends AbstractExpandableItem<CityItemEntity> implements MultiItemEntity {

    private String name;
    /**
     * list is kept apart from the sub-items held by AbstractExpandableItem; setList only assigns
     * the field and does not add its cities as children.
     */
    private ArrayList<CityItemEntity> list;

    public String getName() {
        return name;
    }

    public ArrayList<CityItemEntity> getList() {
        return list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(ArrayList<CityItemEntity> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 11;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
