/*
 * Holds a name and a logo for one hot circle entry, both read-only strings.
 */
package com.lw.laowuclub.net.entity;

public class ConnectionHotCircleEntity {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
