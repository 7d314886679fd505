/*
 * Describes one tag by name, type and a list of option strings; getOptions() returns the stored
 * list itself, not a copy.
 */
package com.lw.laowuclub.data;

import java.util.ArrayList;

public class NewTagData {
    private String name;
    private String type;
    private ArrayList<String> options;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getOptions() {
        return options;
    }
}
