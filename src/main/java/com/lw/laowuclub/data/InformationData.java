/*
 * Holds one information item with a title, images, tags, comments, a view count and a link. It
 * implements MultiItemEntity so that a multi-type list adapter from the chad library can choose a
 * layout through getItemType. It is also Serializable, so the whole item, lists included, can be
 * passed as one object.
 */
package com.lw.laowuclub.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class InformationData implements MultiItemEntity, Serializable {
    private String id;
    private String title;
    private ArrayList<String> images;
    private String create_time;
    private String link;

    private int style;
    /**
     * These two constants are the only view types getItemType returns.
     */
    public final static int MULTIPLE_TYPE = 1;
    public final static int SINGLE_TYPE = 0;


    private String view;
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getCreate_time() {
        return create_time;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public String getComments() {
        return comments;
    }

    private ArrayList<String> tag;
    private String comments;

    public int getStyle() {
        return style;
    }

    public String getLink() {
        return link;
    }

    public String getView() {
        return view;
    }


    @Override
    public int getItemType() {
        // Maps style to a view type. Style 1 gives SINGLE_TYPE (0), and any other style, such as 0
        // or 2, gives MULTIPLE_TYPE (1).
        return getStyle() == MULTIPLE_TYPE ? SINGLE_TYPE :MULTIPLE_TYPE;
    }
}
