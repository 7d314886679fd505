/*
 * Wraps one local image path with a selected flag and a selection index. Both can be changed so a
 * picker can toggle them, while the path is fixed at construction.
 */
package com.lw.laowuclub.net.entity;

/**
 * describe :本地图片，选中时 index 是选择顺序(从1起)
 */
public class PictureEntity {

    private String path;
    private boolean select;
    /**
     * Stays 0 until setIndex is called, which is below the first selection order of 1.
     */
    private int index;

    public PictureEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
