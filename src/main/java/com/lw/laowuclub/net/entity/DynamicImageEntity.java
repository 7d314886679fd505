/*
 * Holds one image as small and big strings plus a size string, all read-only.
 */
package com.lw.laowuclub.net.entity;

public class DynamicImageEntity {

    private String small;
    private String size;
    private String big;

    public String getSmall() {
        return small;
    }

    public String getBig() {
        return big;
    }

    public String getSize() {
        return size;
    }
}
