/*
 * Models one feed item of several kinds, with shared fields for author, text, counters and flags,
 * plus kind-specific payloads in weibo_data, ad_data and data. It implements MultiItemEntity so a
 * multi-type RecyclerView adapter can call getItemType to pick a layout; that choice reads type
 * and, for image posts, the image count in weibo_data. A few fields have setters (is_supported,
 * support_count, is_collected, lineCount) so a list can update a row in place after a like or a
 * collect.
 */
package com.lw.laowuclub.net.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class DynamicEntity implements MultiItemEntity {

    private String id;
    private String title;
    private UserEntity user;
    private String content;
    private String friendly_date;
    private String create_time;
    private String type;
    private DynamicWeiboEntity weibo_data;
    private DynamicAdEntity ad_data;
    private ArrayList<DynamicShowCaseEntity> data;
    private String url;
    private ShareEntity share;
    private String comment_count; //评论数
    /**
     * support_count is a String like the other counters, so setSupport_count expects the new count
     * already formatted as text.
     */
    private String support_count;
    private String repost_count; //转发数量
    private int is_supported; //是否点赞
    private int is_collected; //是否收藏
    private String group;
    private int can_delete;
    private String is_top;
    private String uid;
    private String from;
    private String style;
    private String district;

    /**
     * lineCount starts at 0 and no shown method writes it except setLineCount.
     */
    private int lineCount;


    public String getFriendly_date() {
        return friendly_date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }

    public int getIs_supported() {
        return is_supported;
    }

    public void setIs_supported(int is_supported) {
        this.is_supported = is_supported;
    }

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getRepost_count() {
        return repost_count;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public int getCan_delete() {
        return can_delete;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getUid() {
        return uid;
    }

    public String getFrom() {
        return from;
    }

    public String getDistrict() {
        return district;
    }

    public String getUrl() {
        return url;
    }

    public ShareEntity getShare() {
        return share;
    }

    public DynamicWeiboEntity getWeibo_data() {
        return weibo_data;
    }

    public UserEntity getUser() {
        return user;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public ArrayList<DynamicShowCaseEntity> getData() {
        return data;
    }

    public DynamicAdEntity getAd_data() {
        return ad_data;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Maps the post type (and for images, the image count) to a list item view type.
     */
    @Override
    public int getItemType() {
        // 16 is the fallback view type for any type not matched below; for example, a type of
        // "text" returns 16.
        int result = 16;

        // type must be non-null: each check calls equals on it, so a null type throws
        // NullPointerException here.
        if (type.equals("repost")) {
            result = 48;
        } else if (type.equals("image")) {
            // An image post without weibo_data or without an image list falls back to 32, the same
            // type as multi-image posts.
            if (weibo_data != null && weibo_data.getImage() != null) {
                // Exactly 1 image gives 513 and exactly 5 gives 517; any other count, such as 3 or
                // 9, gives 32, and so does an empty list.
                if (weibo_data.getImage().size() == 1) {
                    result = 513;
                } else if (weibo_data.getImage().size() == 5) {
                    result = 517;
                } else {
                    result = 32;
                }
            } else {
                result = 32;
            }
        } else if (type.equals("share")) {
            result = 64;
        } else if (type.equals("showcase")) {
            result = 80;
        } else if (type.equals("ad")) {
            result = 96;
        }
        return result;
    }
}
