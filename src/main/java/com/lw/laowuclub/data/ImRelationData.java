/*
 * Holds two int flags, is_friend and is_black, for one relation. Both are 0 until assigned.
 */
package com.lw.laowuclub.data;

public class ImRelationData {
    private int is_friend;
    private int is_black;

    public int getIs_friend() {
        return is_friend;
    }

    public int getIs_black() {
        return is_black;
    }
}
