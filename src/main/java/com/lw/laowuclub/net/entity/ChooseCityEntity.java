/*
 * choose starts false unless the JSON carries it, and the setter changes it in place on the shared
 * instance.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :多选城市中的一项，choose 是本地选中状态
 */
public class ChooseCityEntity extends IdNameEntity {

    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
