package com.lw.laowuclub.net.entity;

/**
 * describe :多选城市中的一项，choose 是本地选中状态
 */
public class ChooseCityEntity {

    private String id;
    private String name;
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
