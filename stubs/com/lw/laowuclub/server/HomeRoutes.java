// Stand-in for the app's API server (not in the repository): topics (special), subscription (tailor), the customer radar and search.
package com.lw.laowuclub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {
    /** The fields of PersonalTailorParamsEntity, as tailor/save takes them. */
    static final String[] TAILOR_FIELDS = {"district", "tag", "salary_type", "xinzi_min", "xinzi_max",
            "fanfei_type", "lirun_min", "lirun_max"};
    static final int HOT_WORDS = 10;

    private HomeRoutes() {
    }

    static void add(ApiServer server, Store store) {
        store.specials.add(new Store.Special(store.newId(), "电子厂专场", "电子厂普工、技工招聘信息汇总", "need", "电子"));
        store.specials.add(new Store.Special(store.newId(), "司机专场", "司机、物流岗位招聘信息汇总", "need", "司机"));
        store.specials.add(new Store.Special(store.newId(), "普工供人专场", "可供普工的劳务信息汇总", "supply", "普工"));
        for (Store.Special special : store.specials) {
            GongqiuRoutes.GROUPS.put(special.id, post -> special.holds(post.category, postText(post)));
        }

        server.auth("GET", "home/radar", "成功", (req, user) -> radar(store, user));

        server.auth("GET", "gongqiu/special/list", "成功", (req, user) -> {
            List<Object> list = new ArrayList<>();
            for (Store.Special special : store.specials) {
                list.add(specialJson(store, special));
            }
            return list;
        });
        server.auth("GET", "gongqiu/special/detail", "成功", (req, user) -> {
            Store.Special special = store.special(req.param("id"));
            if (special == null) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "专题不存在");
            }
            return specialJson(store, special);
        });

        server.auth("GET", "tailor/info", "成功", (req, user) -> Json.obj("params", user.tailor,
                "param_words", tailorWords(user.tailor), "result_count", String.valueOf(tailored(store, user).size())));
        server.auth("GET", "tailor/list", "成功", (req, user) ->
                GongqiuRoutes.toJson(store, Store.page(tailored(store, user), req.page()), user));
        server.auth("POST", "tailor/save", "订阅成功", (req, user) -> {
            Map<String, String> tailor = new LinkedHashMap<>();
            for (String field : TAILOR_FIELDS) {
                String value = req.param(field);
                if (value != null && !value.trim().isEmpty()) {
                    tailor.put(field, value.trim());
                }
            }
            if (tailor.containsKey("tag") && tailor.get("tag").split(",").length > 3) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "最多可选3种类型");
            }
            user.tailor.clear();
            user.tailor.putAll(tailor);
            return null;
        });

        server.auth("GET", "search/hot", "成功", (req, user) -> hotWords(store));
        server.auth("GET", "search/recruit", "成功", (req, user) -> searchPosts(store, req, user, GongqiuRoutes.NEED));
        server.auth("GET", "search/confession", "成功", (req, user) -> searchPosts(store, req, user, GongqiuRoutes.SUPPLY));
        server.auth("GET", "search/dynamic", "成功", (req, user) -> {
            String keywords = searched(store, req, user);
            List<Object> list = new ArrayList<>();
            for (Store.Dynamic d : store.dynamics) {
                if (matches(keywords, d.content, d.group, d.user.realname, d.user.companyName)) {
                    list.add(DynamicRoutes.json(store, d, user));
                }
            }
            return Store.page(list, req.page());
        });
        server.auth("GET", "search/user", "成功", (req, user) -> {
            String keywords = searched(store, req, user);
            List<Object> list = new ArrayList<>();
            for (Store.User found : store.users()) {
                if (matches(keywords, found.realname, found.nickname, found.companyName, found.role)) {
                    list.add(userJson(store, found, user));
                }
            }
            return Store.page(list, req.page());
        });
        server.auth("GET", "search/company", "成功", (req, user) -> {
            String keywords = searched(store, req, user);
            for (Store.User each : new ArrayList<>(store.users())) {
                store.companyOf(each);
            }
            List<Object> list = new ArrayList<>();
            for (Store.Company company : store.companies) {
                if (matches(keywords, company.name, company.scope, company.intro)) {
                    list.add(Store.companyJson(company));
                }
            }
            return Store.page(list, req.page());
        });
    }

    /** A user as UserEntity, with the badges list its rows read. */
    static Map<String, Object> userJson(Store store, Store.User user, Store.User viewer) {
        return GongqiuRoutes.userJson(store, user, viewer);
    }

    /** What a post says: title, work type, content. */
    static String postText(Store.Post post) {
        return post.field("title") + " " + GongqiuRoutes.tagName(post.field("tag")) + " " + post.field("content");
    }

    // ---------------------------------------------------------------- radar

    /**
     * Today's views of my posts and profile: counts by kind (there is no mini program, so its count
     * stays 0), and each viewer once, latest first.
     */
    private static Map<String, Object> radar(Store store, Store.User user) {
        long today = startOfToday();
        int gongqiu = 0;
        int weibo = 0;
        int profile = 0;
        Map<Store.User, Store.View> latest = new LinkedHashMap<>();
        for (Store.View view : store.views) {
            if (view.owner != user || view.time < today) {
                continue;
            }
            if ("user".equals(view.kind)) {
                profile++;
            } else if ("weibo".equals(view.kind)) {
                weibo++;
            } else {
                gongqiu++;
            }
            latest.remove(view.viewer);
            latest.put(view.viewer, view);
        }
        List<Object> viewers = new ArrayList<>();
        for (Store.View view : latest.values()) {
            viewers.add(0, Json.obj("user", userJson(store, view.viewer, user),
                    "view_time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(view.time * 1000))));
        }
        return Json.obj("today_counts", Json.obj("gongqiu", String.valueOf(gongqiu), "weibo", String.valueOf(weibo),
                "profile", String.valueOf(profile), "miniprogram", "0"),
                "today_viewers", viewers);
    }

    private static long startOfToday() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    // ---------------------------------------------------------------- topics

    /** A topic as RecruitSpecialEntity; it was updated when its newest post came (else today). */
    private static Map<String, Object> specialJson(Store store, Store.Special special) {
        long updated = Store.now();
        for (Store.Post post : store.gongqiu) {
            if (!post.expired() && GongqiuRoutes.GROUPS.get(special.id).test(post)) {
                updated = post.createTime;
                break;
            }
        }
        return Json.obj("id", special.id, "name", special.name, "intro", special.intro, "bg_img", "",
                "update_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(updated * 1000)),
                "type", special.type);
    }

    // ---------------------------------------------------------------- subscription

    /** The criteria in words: district names, work types, salary and rebate ranges. */
    private static List<String> tailorWords(Map<String, String> tailor) {
        List<String> words = new ArrayList<>();
        if (tailor.containsKey("district")) {
            words.addAll(districtNames(tailor.get("district")));
        }
        if (tailor.containsKey("tag")) {
            for (String id : tailor.get("tag").split(",")) {
                words.add(GongqiuRoutes.tagName(id));
            }
        }
        String salary = range(tailor.get("xinzi_min"), tailor.get("xinzi_max"));
        if (salary != null || tailor.containsKey("salary_type")) {
            words.add("薪资" + unit(tailor.get("salary_type")) + (salary == null ? "不限" : salary));
        }
        String rebate = range(tailor.get("lirun_min"), tailor.get("lirun_max"));
        if (rebate != null || tailor.containsKey("fanfei_type")) {
            words.add("返费" + unit(tailor.get("fanfei_type")) + (rebate == null ? "不限" : rebate));
        }
        return words;
    }

    /** The live need posts that meet user's criteria; none without criteria. */
    private static List<Store.Post> tailored(Store store, Store.User user) {
        Map<String, String> t = user.tailor;
        List<Store.Post> list = new ArrayList<>();
        if (t.isEmpty()) {
            return list;
        }
        for (Store.Post post : store.gongqiu) {
            if (post.expired() || !GongqiuRoutes.NEED.equals(post.category)
                    || t.containsKey("district") && !inDistricts(post.field("district"), t.get("district"))
                    || t.containsKey("tag") && !Arrays.asList(t.get("tag").split(",")).contains(post.field("tag"))
                    || t.containsKey("salary_type") && !t.get("salary_type").equals(post.field("salary_type"))
                    || !inRange(post.field("xinzi"), t.get("xinzi_min"), t.get("xinzi_max"))
                    || t.containsKey("fanfei_type") && !t.get("fanfei_type").equals(post.field("fanfei_type"))
                    || !inRange(post.field("lirun"), t.get("lirun_min"), t.get("lirun_max"))) {
                continue;
            }
            list.add(post);
        }
        return list;
    }

    /** Whether one of the post's districts is among ids, or lies in a province (xx0000) among them. */
    private static boolean inDistricts(String districts, String ids) {
        for (String want : ids.split(",")) {
            for (String have : districts.split(",")) {
                if (have.equals(want) || want.endsWith("0000") && have.startsWith(want.substring(0, 2))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean inRange(String value, String min, String max) {
        double v = number(value);
        return (min == null || v >= number(min)) && (max == null || v <= number(max));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String range(String min, String max) {
        if (min == null && max == null) {
            return null;
        }
        return (min == null ? "" : min) + "-" + (max == null ? "" : max) + "元";
    }

    private static String unit(String type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "month":
                return "(月)";
            case "day":
                return "(日)";
            case "hour":
                return "(时)";
            case "one":
                return "(一次性)";
            default:
                return "(" + type + ")";
        }
    }

    // ---------------------------------------------------------------- search

    /** The keywords of a search; page 1 counts the keyword as searched by user. Empty: an error. */
    private static String searched(Store store, Request req, Store.User user) {
        String keywords = req.required("keywords", "搜索内容");
        if (req.page() == 1) {
            Set<String> uids = store.searches.remove(keywords);
            if (uids == null) {
                uids = new LinkedHashSet<>();
            }
            uids.add(user.uid);
            store.searches.put(keywords, uids);
        }
        return keywords;
    }

    /** The live posts of a category whose text, places or publisher hold the keywords, newest first. */
    private static List<Object> searchPosts(Store store, Request req, Store.User user, String category) {
        String keywords = searched(store, req, user);
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post post : store.gongqiu) {
            if (!post.expired() && category.equals(post.category) && matches(keywords, postText(post),
                    String.join(" ", districtNames(post.field("district"))), post.user.realname, post.user.companyName)) {
                list.add(post);
            }
        }
        return GongqiuRoutes.toJson(store, Store.page(list, req.page()), user);
    }

    private static List<String> districtNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            names.add(Cities.name(id) == null ? id : Cities.name(id));
        }
        return names;
    }

    /** The most searched keywords (by how many users searched them), the latest first on a tie. */
    private static List<String> hotWords(Store store) {
        List<Map.Entry<String, Set<String>>> entries = new ArrayList<>(store.searches.entrySet());
        java.util.Collections.reverse(entries);
        entries.sort((a, b) -> b.getValue().size() - a.getValue().size());
        List<String> words = new ArrayList<>();
        for (int i = 0; i < entries.size() && i < HOT_WORDS; i++) {
            words.add(entries.get(i).getKey());
        }
        return words;
    }

    /** Whether any of the texts holds the keywords (case aside). */
    static boolean matches(String keywords, String... texts) {
        String key = keywords.toLowerCase(Locale.ROOT);
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }
}
