// Stand-in for the app's API server (not in the repository): dynamics (weibo), comments, circles (group), accurate connections and follows.
package com.lw.laowuclub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class DynamicRoutes {
    /** Seed circles: name, intro. */
    static final String[][] GROUPS = {
            {"劳务派遣", "派遣用工、驻厂管理的经验与资源"},
            {"人力资源", "招聘、社保、用工合规"},
            {"工厂直招", "工厂直招岗位与用工需求"},
            {"建筑工地", "建筑、装修项目用工"},
            {"物流快递", "分拣、搬运、配送用工"},
            {"餐饮服务", "餐饮、酒店、保洁用工"},
    };
    /** Seed role keywords of accurate connections, shown six at a time. */
    static final String[] KEYWORDS = {"劳务派遣", "人力资源", "招聘专员", "驻厂管理", "劳务中介", "工厂HR",
            "项目经理", "业务员", "外包服务", "猎头顾问", "班组长", "培训讲师"};
    private static final int KEYWORDS_SHOWN = 6;
    static final String[] REPORT_REASONS = {"垃圾广告营销", "伪造/虚假信息", "侮辱谩骂内容", "违法有害信息", "其他"};

    private DynamicRoutes() {
    }

    static void add(ApiServer server, Store store) {
        int[] keywordBatch = {0};
        int[] groupReads = new int[GROUPS.length];

        server.auth("POST", "weibo/publish", "发布成功", (req, user) -> publish(server, store, req, user));
        server.auth("GET", "weibo/list", "成功", (req, user) -> {
            String type = req.param("type");
            String group = req.param("group");
            String uid = req.param("uid");
            boolean sameCity = "1".equals(req.param("is_samecity"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Dynamic d : store.dynamics) {
                if ("concerned".equals(type) && !user.following.contains(d.user.uid)
                        || !empty(group) && !group.equals(d.group)
                        || !empty(uid) && !uid.equals(d.user.uid)
                        || sameCity && !sameCity(user, d.user)) {
                    continue;
                }
                list.add(json(store, d, user));
            }
            return Store.page(list, req.page());
        });
        server.auth("GET", "weibo/detail", "成功", (req, user) -> {
            Store.Dynamic d = find(store, req.param("id"));
            store.recordView(user, d.user, "weibo", d.id);
            return json(store, d, user);
        });
        server.auth("GET", "weibo/comments", "成功", (req, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Comment c : find(store, req.param("id")).comments) {
                list.add(commentJson(store, c, user));
            }
            return Store.page(list, req.page());
        });
        server.auth("POST", "weibo/comment", "评论成功", (req, user) -> {
            Store.Dynamic d = find(store, req.required("target_id", "动态"));
            String content = req.param("content");
            if (empty(content) || content.trim().isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "评论内容不能为空");
            }
            Store.Comment parent = null;
            if (!empty(req.param("parent_id"))) {
                for (Store.Comment c : d.comments) {
                    if (c.id.equals(req.param("parent_id"))) {
                        parent = c;
                    }
                }
                if (parent == null) {
                    throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "评论不存在");
                }
            }
            comment(store, d, user, content.trim(), parent);
            return null;
        });
        server.auth("POST", "weibo/support", "成功", (req, user) -> {
            Store.Dynamic d = find(store, req.param("id"));
            if (!d.likes.remove(user.uid)) {
                d.likes.add(user.uid);
            }
            return Json.obj("is_supported", d.likes.contains(user.uid) ? 1 : 0, "support_count", String.valueOf(d.likes.size()));
        });
        server.auth("POST", "weibo/comment/support", "成功", (req, user) -> {
            for (Store.Dynamic d : store.dynamics) {
                for (Store.Comment c : d.comments) {
                    if (c.id.equals(req.param("id"))) {
                        if (!c.likes.remove(user.uid)) {
                            c.likes.add(user.uid);
                        }
                        return Json.obj("is_supported", c.likes.contains(user.uid) ? "1" : "0", "support_count", c.likes.size());
                    }
                }
            }
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "评论不存在");
        });
        server.auth("POST", "weibo/collect", "成功", (req, user) -> {
            Store.Dynamic d = find(store, req.param("target_id"));
            if (!d.collectors.remove(user.uid)) {
                d.collectors.add(user.uid);
            }
            return Json.obj("is_collected", d.collectors.contains(user.uid) ? 1 : 0);
        });
        server.auth("GET", "weibo/collections", "成功", (req, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Dynamic d : store.dynamics) {
                if (d.collectors.contains(user.uid)) {
                    list.add(json(store, d, user));
                }
            }
            return Store.page(list, req.page());
        });
        server.auth("POST", "weibo/delete", "删除成功", (req, user) -> {
            Store.Dynamic d = find(store, req.param("target_id"));
            if (d.user != user) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "只能删除自己的动态");
            }
            store.dynamics.remove(d);
            return null;
        });
        server.auth("POST", "weibo/report", "举报成功", (req, user) -> {
            Store.Dynamic d = find(store, req.param("target_id"));
            String reason = req.required("content", "举报原因");
            if (!Arrays.asList(REPORT_REASONS).contains(reason)) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "请选择举报原因");
            }
            d.reports.add(new String[]{user.uid, reason});
            return null;
        });

        server.auth("GET", "group/list", "成功", (req, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] g : GROUPS) {
                list.add(Json.obj("name", g[0], "logo", "", "intro", g[1]));
            }
            return list;
        });
        server.auth("GET", "group/hot", "成功", (req, user) -> {
            // Circles with the most dynamics first.
            List<String[]> groups = new ArrayList<>(Arrays.asList(GROUPS));
            groups.sort((a, b) -> groupSize(store, b[0]) - groupSize(store, a[0]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] g : groups) {
                list.add(Json.obj("name", g[0], "logo", ""));
            }
            return list;
        });
        server.auth("GET", "group/detail", "成功", (req, user) -> {
            for (int i = 0; i < GROUPS.length; i++) {
                if (GROUPS[i][0].equals(req.param("name"))) {
                    groupReads[i]++;
                    return Json.obj("name", GROUPS[i][0], "logo", "", "bg_img", "", "intro", GROUPS[i][1],
                            "read_count", String.valueOf(groupReads[i]));
                }
            }
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "圈子不存在");
        });

        server.auth("GET", "accurate/keywords", "成功", (req, user) -> {
            // "换一批": each call gives the next six keywords.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < KEYWORDS_SHOWN; i++) {
                list.add(KEYWORDS[(keywordBatch[0] * KEYWORDS_SHOWN + i) % KEYWORDS.length]);
            }
            keywordBatch[0]++;
            return list;
        });
        server.auth("GET", "accurate/users", "成功", (req, user) -> {
            String position = req.required("position", "关键词");
            List<Store.User> users = new ArrayList<>(store.users());
            users.sort((a, b) -> a.uid.compareTo(b.uid));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : users) {
                if (u != user && !empty(u.role) && (u.role.contains(position) || position.contains(u.role))) {
                    list.add(Json.obj("uid", u.uid, "avatar", u.avatar, "realname", u.realname,
                            "company_name", u.companyName, "role", u.role, "umeng_id", u.umengId,
                            "is_following", user.following.contains(u.uid) ? 1 : 0, "badges", new ArrayList<String>()));
                }
            }
            return Store.page(list, req.page());
        });

        server.auth("POST", "user/follow", "成功", (req, user) -> {
            Store.User other = store.user(req.required("user_id", "用户"));
            if (other == null) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "用户不存在");
            }
            if (other == user) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "不能关注自己");
            }
            if (user.following.remove(other.uid)) {
                return Json.obj("is_following", 0);
            }
            user.following.add(other.uid);
            store.notify(other, user, "新的关注", name(user) + "关注了你", "App_User", "{\"uid\":\"" + user.uid + "\"}");
            return Json.obj("is_following", 1);
        });
    }

    private static Object publish(ApiServer server, Store store, Request req, Store.User user) {
        String type = req.param("type");
        String content = req.param("content") == null ? "" : req.param("content").trim();
        String group = req.param("group") == null ? "" : req.param("group").trim();
        Store.Dynamic source = null;
        List<Map<String, Object>> images = new ArrayList<>();
        if ("repost".equals(type)) {
            source = find(store, req.param("target_id"));
        } else if ("feed".equals(type) || "image".equals(type)) {
            List<Request.Upload> files = req.files.get("image[]");
            if (files != null) {
                if (files.size() > 9) {
                    throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "最多可选9张");
                }
                for (Request.Upload upload : files) {
                    String url = store.saveUpload(upload, server.getBaseUrl());
                    images.add(Json.obj("small", url, "big", url, "size", size(upload.data)));
                }
            }
            if (content.isEmpty() && images.isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "请输入内容");
            }
            type = images.isEmpty() ? "feed" : "image";
        } else {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "类型错误");
        }
        Store.Dynamic d = new Store.Dynamic(store.newId(), user, type, content, images, group, source, Store.now());
        store.dynamics.add(0, d);
        if (source != null) {
            source.reposts++;
            if ("1".equals(req.param("is_comment")) && !content.isEmpty()) {
                comment(store, source, user, content, null);
            }
        }
        return Json.obj("id", d.id);
    }

    private static void comment(Store store, Store.Dynamic d, Store.User user, String content, Store.Comment parent) {
        d.comments.add(0, new Store.Comment(store.newId(), d, user, content, parent, Store.now()));
        String param = "{\"id\":\"" + d.id + "\"}";
        store.notify(d.user, user, "新的评论", name(user) + "评论了你的动态：" + content, "App_Weibo", param);
        if (parent != null && parent.user != d.user) {
            store.notify(parent.user, user, "新的回复", name(user) + "回复了你的评论：" + content, "App_Weibo", param);
        }
    }

    /** A dynamic as net.entity.DynamicEntity, as seen by viewer. Other areas (search, my pages) may list these. */
    static Map<String, Object> json(Store store, Store.Dynamic d, Store.User viewer) {
        Map<String, Object> weibo;
        if (d.source != null) {
            Store.Dynamic s = d.source;
            String thumbnail = s.images.isEmpty() ? s.user.avatar : (String) s.images.get(0).get("small");
            weibo = Json.obj("sourceId", s.id, "title", "@" + name(s.user) + "：" + s.content, "thumbnail", thumbnail,
                    "site_link", "");
        } else {
            weibo = Json.obj("image", d.images);
        }
        String thumbnail = d.images.isEmpty() ? d.user.avatar : (String) d.images.get(0).get("small");
        Map<String, Object> user = userJson(store, d.user, viewer);
        return Json.obj("id", d.id, "uid", d.user.uid, "user", user, "type", d.type, "content", d.content,
                "create_time", String.valueOf(d.time), "friendly_date", friendlyDate(d.time),
                "weibo_data", weibo, "group", d.group,
                "share", Json.obj("title", name(d.user) + "：" + d.content, "thumbnail", thumbnail,
                        "url", "http://www.cards.example/weibo/index/weibodetail/" + d.id),
                "comment_count", String.valueOf(d.comments.size()), "support_count", String.valueOf(d.likes.size()),
                "repost_count", String.valueOf(d.reposts),
                "is_supported", viewer != null && d.likes.contains(viewer.uid) ? 1 : 0,
                "is_collected", viewer != null && d.collectors.contains(viewer.uid) ? 1 : 0,
                "can_delete", d.user == viewer ? 1 : 0);
    }

    private static Map<String, Object> commentJson(Store store, Store.Comment c, Store.User viewer) {
        Map<String, Object> user = userJson(store, c.user, viewer);
        Map<String, Object> json = Json.obj("id", c.id, "content", c.content, "weibo_id", c.dynamic.id, "uid", c.user.uid,
                "user", user, "support_count", c.likes.size(), "is_supported", c.likes.contains(viewer.uid) ? "1" : "0",
                "friendly_date", friendlyDate(c.time));
        if (c.parent != null) {
            json.put("parent", Json.obj("id", c.parent.id, "content", c.parent.content,
                    "user", Json.obj("uid", c.parent.user.uid, "realname", name(c.parent.user))));
        }
        return json;
    }

    /** Store.userJson with the avatar and proof fields rows read (UserRoutes may give them already). */
    private static Map<String, Object> userJson(Store store, Store.User user, Store.User viewer) {
        Map<String, Object> json = store.userJson(user, viewer);
        json.putIfAbsent("avatar128", user.avatar);
        json.putIfAbsent("is_proved", "0");
        return json;
    }

    private static Store.Dynamic find(Store store, String id) {
        Store.Dynamic d = id == null ? null : store.dynamic(id);
        if (d == null) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "动态不存在或已删除");
        }
        return d;
    }

    private static int groupSize(Store store, String group) {
        int n = 0;
        for (Store.Dynamic d : store.dynamics) {
            if (group.equals(d.group)) {
                n++;
            }
        }
        return n;
    }

    /** Same city: both users have set the same city (the profile's pos_city, UserRoutes). */
    private static boolean sameCity(Store.User viewer, Store.User author) {
        return !empty(viewer.posCity) && viewer.posCity.equals(author.posCity);
    }

    private static String name(Store.User user) {
        return empty(user.realname) ? (empty(user.nickname) ? user.mobile : user.nickname) : user.realname;
    }

    static String friendlyDate(long time) {
        long ago = Store.now() - time;
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago < 86400) {
            return ago / 3600 + "小时前";
        }
        return ago / 86400 + "天前";
    }

    /** "WIDTHxHEIGHT" of an uploaded picture, 1x1 when it is not one Java can read. */
    private static String size(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image != null) {
                return image.getWidth() + "x" + image.getHeight();
            }
        } catch (Exception ignored) {
            // not a picture
        }
        return "1x1";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
