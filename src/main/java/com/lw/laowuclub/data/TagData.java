/*
 * Represents a tag with an id and a name, plus an isChoose flag. The flag starts false and is the
 * only field callers can change, through setChoose.
 */
package com.lw.laowuclub.data;

public class TagData {
    private String id, name;
    private boolean isChoose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
