/*
 * Adds the province's nested city list to IdNameEntity as Gson reads it; city stays null if the
 * JSON omits it.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

/**
 * describe :省份及其下属城市
 */
public class AllChooseCityEntity extends IdNameEntity {

    private ArrayList<ChooseCityEntity> city;

    public ArrayList<ChooseCityEntity> getCity() {
        return city;
    }

    public void setCity(ArrayList<ChooseCityEntity> city) {
        this.city = city;
    }
}
