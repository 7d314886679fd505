/*
 * Plain holder for an id and a display name, filled from server data and used wherever a pick list
 * needs both.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :通用 id/名称 对(标签、工种、地区、时长等)
 */
public class IdNameEntity {

    private String id;
    private String name;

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
}
