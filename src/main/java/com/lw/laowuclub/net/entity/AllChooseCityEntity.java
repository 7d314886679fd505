package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

/**
 * describe :省份及其下属城市
 */
public class AllChooseCityEntity {

    private String id;
    private String name;
    private ArrayList<ChooseCityEntity> city;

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

    public ArrayList<ChooseCityEntity> getCity() {
        return city;
    }

    public void setCity(ArrayList<ChooseCityEntity> city) {
        this.city = city;
    }
}
