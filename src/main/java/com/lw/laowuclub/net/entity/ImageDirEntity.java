/*
 * Groups local pictures under one directory name. The list starts empty and is filled in place
 * through getList, and the count and the cover path are both read from it.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

/**
 * describe :本地图片目录
 */
public class ImageDirEntity {

    private String name;
    private ArrayList<PictureEntity> list = new ArrayList<>();

    public ImageDirEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Pictures of this directory; the loader adds to it.
     */
    public ArrayList<PictureEntity> getList() {
        return list;
    }

    public int getImageCount() {
        return list.size();
    }

    public String getFirstImagePath() {
        // Null while the directory holds no pictures; otherwise the first picture added serves as
        // the cover.
        return list.isEmpty() ? null : list.get(0).getPath();
    }
}
