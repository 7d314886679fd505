// Stand-in for the app's API server (not in the repository): need and supply posts (gongqiu), work types, banner, collections and history.
package com.lw.laowuclub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class GongqiuRoutes {
    static final String NEED = "need";
    static final String SUPPLY = "supply";
    /** The publish body's fields (net.body.PublishApiBody), kept as sent. */
    static final List<String> FIELDS = Arrays.asList("title", "tag", "man", "woman", "age", "nation", "man_location",
            "district", "duration", "salary_type", "xinzi", "dixin", "baodi", "fanfei_type", "lirun", "fanfeishichang",
            "fanfeishijian", "phone", "content");
    /** Seed work types (工种), id -> name. */
    static final Map<String, String> TAGS = new LinkedHashMap<>();
    static final long DAY = 24 * 3600;
    /** Which posts a topic (group_id of gongqiu/list) holds; HomeRoutes, which keeps the topics, puts them here. */
    static final Map<String, Predicate<Store.Post>> GROUPS = new HashMap<>();

    static {
        String[] names = {"普工", "技工", "电子厂", "服装厂", "食品厂", "物流仓储", "保安", "保洁", "餐饮服务", "司机"};
        for (int i = 0; i < names.length; i++) {
            TAGS.put(String.valueOf(i + 1), names[i]);
        }
    }

    private GongqiuRoutes() {
    }

    static void add(ApiServer server, Store store) {
        server.auth("GET", "common/publishtags", "成功", (req, user) -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : TAGS.entrySet()) {
                list.add(Json.obj("id", e.getKey(), "name", e.getValue()));
            }
            return list;
        });
        server.auth("GET", "home/banner", "成功", (req, user) -> {
            // DeepLinkRouter reads each param as a JSON object: the newest need post, then a web page.
            List<Object> banners = new ArrayList<>();
            for (Store.Post post : store.gongqiu) {
                if (NEED.equals(post.category) && !post.expired()) {
                    banners.add(Json.obj("image", server.getBaseUrl() + "files/banner_post.png", "method", "App_Gongqiu",
                            "param", "{\"id\":\"" + post.id + "\"}"));
                    break;
                }
            }
            banners.add(Json.obj("image", server.getBaseUrl() + "files/banner_web.png", "method", "App_Browser",
                    "param", "{\"url\":\"http://www.club.example/activity\"}"));
            return banners;
        });
        server.auth("GET", "home/confessionindex", "成功", (req, user) -> {
            long today = startOfToday();
            int views = 0;
            for (Store.View view : store.views) {
                if (view.owner == user && view.time >= today) {
                    views++;
                }
            }
            return Json.obj("user", Json.obj("uid", user.uid, "realname", user.realname, "avatar", user.avatar,
                    "reg_time", String.valueOf(user.regTime)),
                    "reg_days", (int) ((Store.now() - user.regTime) / DAY) + 1, "today_view_count", views);
        });
        server.auth("POST", "gongqiu/publish", "发布成功", (req, user) -> {
            String category = req.required("category", "类型");
            if (!NEED.equals(category) && !SUPPLY.equals(category)) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "类型有误");
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (String name : FIELDS) {
                String value = req.param(name);
                if (value != null) {
                    fields.put(name, value.trim());
                }
            }
            req.required("tag", "工种");
            req.required("district", "地区");
            req.required("salary_type", "薪资类型");
            req.required("xinzi", "薪资");
            if (NEED.equals(category)) {
                req.required("title", "企业单位");
            }
            Store.Post post = new Store.Post(store.newId(), user, category, fields, Store.now());
            post.expireTime = expireTime(post);
            store.gongqiu.add(0, post);
            return Json.obj("id", post.id);
        });
        server.auth("GET", "gongqiu/list", "成功", (req, user) -> toJson(store, Store.page(list(store, req), req.page()), user));
        server.auth("GET", "gongqiu/detail", "成功", (req, user) -> {
            Store.Post post = post(store, req.param("id"));
            store.recordView(user, post.user, "gongqiu", post.id);
            return detailJson(server, store, post, user);
        });
        server.auth("POST", "gongqiu/collect", "成功", (req, user) -> {
            Store.Post post = post(store, req.param("id"));
            if ("1".equals(req.param("status"))) {
                if (!post.collectors.containsKey(user.uid)) {
                    post.collectors.put(user.uid, Store.now());
                }
            } else {
                post.collectors.remove(user.uid);
            }
            return null;
        });
        server.auth("GET", "gongqiu/collections", "成功", (req, user) -> {
            String tag = req.param("tag");
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post post : store.gongqiu) {
                if (post.collectors.containsKey(user.uid) && collectionKind(post, tag)) {
                    list.add(post);
                }
            }
            list.sort(Comparator.comparing((Store.Post p) -> p.collectors.get(user.uid)).reversed());
            return toJson(store, Store.page(list, req.page()), user);
        });
        server.auth("GET", "gongqiu/collectionnumber", "成功", (req, user) -> {
            int need = 0;
            int supply = 0;
            int expired = 0;
            for (Store.Post post : store.gongqiu) {
                if (post.collectors.containsKey(user.uid)) {
                    if (post.expired()) {
                        expired++;
                    } else if (NEED.equals(post.category)) {
                        need++;
                    } else {
                        supply++;
                    }
                }
            }
            int weibo = 0;
            for (Store.Dynamic dynamic : store.dynamics) {
                if (dynamic.collectors.contains(user.uid)) {
                    weibo++;
                }
            }
            return Json.obj("need", String.valueOf(need), "supply", String.valueOf(supply),
                    "expired", String.valueOf(expired), "news", "0", "weibo", String.valueOf(weibo));
        });
        server.auth("GET", "gongqiu/history", "成功", (req, user) -> {
            Store.User owner = historyOwner(store, req, user);
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post post : store.gongqiu) {
                if (post.user == owner && (isEmpty(req.param("type")) || post.category.equals(req.param("type")))) {
                    list.add(post);
                }
            }
            return toJson(store, Store.page(list, req.page()), user);
        });
        server.auth("GET", "gongqiu/historynumber", "成功", (req, user) -> {
            Store.User owner = historyOwner(store, req, user);
            int need = 0;
            int supply = 0;
            int expired = 0;
            for (Store.Post post : store.gongqiu) {
                if (post.user == owner) {
                    if (NEED.equals(post.category)) {
                        need++;
                    } else {
                        supply++;
                    }
                    if (post.expired()) {
                        expired++;
                    }
                }
            }
            return Json.obj("need", String.valueOf(need), "supply", String.valueOf(supply),
                    "expired", String.valueOf(expired), "news", "0", "weibo", "0");
        });
        server.auth("POST", "gongqiu/delete", "删除成功", (req, user) -> {
            Store.Post post = ownPost(store, req, user);
            store.gongqiu.remove(post);
            return null;
        });
        server.auth("POST", "gongqiu/repeat", "重发成功", (req, user) -> {
            // Re-publishing puts the post back at the head of the lists with a new time; an
            // expired deadline is moved on by the time it had when first published.
            Store.Post post = ownPost(store, req, user);
            long span = Math.max(DAY, post.expireTime - post.createTime);
            post.createTime = Store.now();
            if (post.expired()) {
                post.expireTime = post.createTime + span;
            }
            store.gongqiu.remove(post);
            store.gongqiu.add(0, post);
            return null;
        });
    }

    /** The list's filters: category, keywords, tag (work type id), district (city or province ids), group_id,
     * salary and rebate type and range, and sort; expired posts are left out. */
    static List<Store.Post> list(Store store, Request req) {
        String category = req.param("category");
        String keywords = req.param("keywords");
        String tag = req.param("tag");
        String district = req.param("district");
        String salaryType = req.param("salary_type");
        String fanfeiType = req.param("fanfei_type");
        Predicate<Store.Post> group = isEmpty(req.param("group_id")) ? null : GROUPS.getOrDefault(req.param("group_id"), p -> false);
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post post : store.gongqiu) {
            if (post.expired() || group != null && !group.test(post)
                    || !isEmpty(category) && !category.equals(post.category)
                    || !isEmpty(tag) && !tag.equals(post.field("tag"))
                    || !isEmpty(district) && !inDistricts(post, district)
                    || !isEmpty(keywords) && !matches(post, keywords)
                    || !isEmpty(salaryType) && !(salaryType.equals(post.field("salary_type"))
                    && inRange(post.field("xinzi"), req.param("xinzi_min"), req.param("xinzi_max")))
                    || !isEmpty(fanfeiType) && !(fanfeiType.equals(post.field("fanfei_type"))
                    && inRange(post.field("lirun"), req.param("lirun_min"), req.param("lirun_max")))) {
                continue;
            }
            list.add(post);
        }
        String column = req.param("sort_column");
        if (!isEmpty(column) && !isEmpty(req.param("sort"))) {
            Comparator<Store.Post> order = "create_time".equals(column)
                    ? Comparator.comparingLong(p -> p.createTime)
                    : Comparator.comparingDouble(p -> number(p.field(column)));
            list.sort("desc".equalsIgnoreCase(req.param("sort")) ? order.reversed() : order);
        }
        return list;
    }

    private static boolean collectionKind(Store.Post post, String tag) {
        if (isEmpty(tag)) {
            return true;
        }
        if ("expired".equals(tag)) {
            return post.expired();
        }
        return tag.equals(post.category) && !post.expired();
    }

    private static Store.User historyOwner(Store store, Request req, Store.User user) {
        Store.User owner = store.user(req.param("userid"));
        return owner == null ? user : owner;
    }

    private static Store.Post post(Store store, String id) {
        Store.Post post = store.gongqiuPost(id);
        if (post == null) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "信息不存在或已删除");
        }
        return post;
    }

    private static Store.Post ownPost(Store store, Request req, Store.User user) {
        Store.Post post = post(store, req.param("id"));
        if (post.user != user) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "只能操作自己发布的信息");
        }
        return post;
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean matches(Store.Post post, String keywords) {
        String text = post.field("title") + " " + post.field("content") + " " + tagName(post.field("tag")) + " "
                + String.join(" ", districtNames(post.field("district")));
        for (String word : keywords.trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the post's districts is one of ids, or lies in a province among ids. */
    private static boolean inDistricts(Store.Post post, String ids) {
        for (String want : ids.split(",")) {
            want = want.trim();
            for (String have : post.field("district").split(",")) {
                have = have.trim();
                if (have.equals(want) || want.endsWith("0000") && want.length() == 6 && have.startsWith(want.substring(0, 2))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean inRange(String value, String min, String max) {
        double v = number(value);
        return (isEmpty(min) || v >= number(min)) && (isEmpty(max) || v <= number(max));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Amounts as sent ("3000.0") are shown without a zero fraction ("3000"). */
    private static String amount(String s) {
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /** The deadline the form sends ("2027-1-31") ends that day; without one a post lasts 30 days. */
    private static long expireTime(Store.Post post) {
        String duration = post.field("duration");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            format.setLenient(false);
            return format.parse(duration).getTime() / 1000 + DAY - 1;
        } catch (ParseException e) {
            return post.createTime + 30 * DAY;
        }
    }

    private static long startOfToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return format.parse(format.format(new Date())).getTime() / 1000;
        } catch (ParseException e) {
            return Store.now() - DAY;
        }
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static String friendlyDate(long seconds) {
        long ago = Store.now() - seconds;
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago < DAY) {
            return ago / 3600 + "小时前";
        }
        return date(seconds);
    }

    static String tagName(String id) {
        String name = TAGS.get(id);
        return name == null ? id : name;
    }

    static String cityName(String id) {
        String name = Cities.name(id);
        return name == null ? id : name;
    }

    static List<String> districtNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                names.add(cityName(id.trim()));
            }
        }
        return names;
    }

    /** The publisher as UserEntity, with the badges list the rows read. */
    static Map<String, Object> userJson(Store store, Store.User user, Store.User viewer) {
        Map<String, Object> json = store.userJson(user, viewer);
        if (!json.containsKey("badges")) {
            json.put("badges", new ArrayList<String>());
        }
        return json;
    }

    static List<Object> toJson(Store store, List<Store.Post> posts, Store.User viewer) {
        List<Object> list = new ArrayList<>();
        for (Store.Post post : posts) {
            list.add(postJson(store, post, viewer));
        }
        return list;
    }

    /** A post as net.entity.RecruitConfessionEntity. */
    static Map<String, Object> postJson(Store store, Store.Post post, Store.User viewer) {
        Map<String, Object> json = Json.obj("id", post.id, "category", post.category);
        for (String name : FIELDS) {
            if (!name.equals("district") && !name.equals("phone")) {
                json.put(name, post.field(name));
            }
        }
        for (String name : new String[]{"xinzi", "dixin", "lirun"}) {
            json.put(name, amount(post.field(name)));
        }
        json.put("tag_id", post.field("tag"));
        json.put("tag", tagName(post.field("tag")));
        json.put("man_location", isEmpty(post.field("man_location")) ? "" : cityName(post.field("man_location")));
        List<String> names = districtNames(post.field("district"));
        json.put("district", names);
        List<Object> data = new ArrayList<>();
        String[] ids = post.field("district").split(",");
        for (int i = 0; i < names.size() && i < ids.length; i++) {
            data.add(Json.obj("id", ids[i].trim(), "name", names.get(i)));
        }
        json.put("district_data", data);
        json.put("label", new ArrayList<String>());
        json.put("pictures", new ArrayList<String>());
        json.put("can_book", "0");
        json.put("version", "1");
        json.put("friendly_date", friendlyDate(post.createTime));
        json.put("create_time", post.createTime);
        json.put("expire_time", post.expireTime);
        json.put("user", userJson(store, post.user, viewer));
        return json;
    }

    /** A post as net.entity.RecruitConfessionDetailEntity. */
    static Map<String, Object> detailJson(ApiServer server, Store store, Store.Post post, Store.User viewer) {
        boolean need = NEED.equals(post.category);
        String salaryUnit = "month".equals(post.field("salary_type")) ? "元/月"
                : "day".equals(post.field("salary_type")) ? "元/天" : "元/小时";
        String title = need ? post.field("title") : tagName(post.field("tag")) + " " + (number(post.field("man")) + number(post.field("woman")) > 0
                ? (int) (number(post.field("man")) + number(post.field("woman"))) + "人" : "");
        String price = need ? "返费" + amount(post.field("lirun")) + "元" : amount(post.field("xinzi")) + salaryUnit;
        String intro = tagName(post.field("tag")) + " · " + String.join(" ", districtNames(post.field("district")));
        List<Object> salary = new ArrayList<>();
        if (!isEmpty(post.field("dixin"))) {
            salary.add(Json.obj("name", "底薪", "value", amount(post.field("dixin")) + salaryUnit));
        }
        salary.add(Json.obj("name", "综合薪资", "value", amount(post.field("xinzi")) + salaryUnit));
        if (!isEmpty(post.field("baodi"))) {
            salary.add(Json.obj("name", "月保底时长", "value", post.field("baodi") + "小时"));
        }
        if (!isEmpty(post.field("lirun"))) {
            salary.add(Json.obj("name", "利润", "value", amount(post.field("lirun")) + "元/人"));
        }
        if (!isEmpty(post.field("fanfeishichang"))) {
            salary.add(Json.obj("name", "持续返费时长", "value", post.field("fanfeishichang")));
        }
        if (!isEmpty(post.field("fanfeishijian"))) {
            salary.add(Json.obj("name", "返费时间", "value", post.field("fanfeishijian")));
        }
        List<Object> basic = new ArrayList<>();
        basic.add(Json.obj("name", need ? "工作岗位" : "所担岗位", "value", tagName(post.field("tag"))));
        if (!isEmpty(post.field("man")) || !isEmpty(post.field("woman"))) {
            basic.add(Json.obj("name", need ? "招聘人数" : "男女人数", "value", need ? post.field("man") + "人"
                    : "男" + (isEmpty(post.field("man")) ? "0" : post.field("man")) + "人 女"
                    + (isEmpty(post.field("woman")) ? "0" : post.field("woman")) + "人"));
        }
        if (!isEmpty(post.field("age"))) {
            basic.add(Json.obj("name", "年龄", "value", post.field("age")));
        }
        if (!isEmpty(post.field("nation"))) {
            basic.add(Json.obj("name", "民族", "value", post.field("nation")));
        }
        if (!isEmpty(post.field("man_location"))) {
            basic.add(Json.obj("name", "所在地", "value", cityName(post.field("man_location"))));
        }
        basic.add(Json.obj("name", need ? "工作地点" : "安排区域", "value", String.join(" ", districtNames(post.field("district")))));
        List<Store.Post> others = new ArrayList<>();
        for (Store.Post other : store.gongqiu) {
            if (other != post && other.user == post.user && other.category.equals(post.category) && !other.expired() && others.size() < 3) {
                others.add(other);
            }
        }
        Store.Company company = store.companyOf(post.user);
        return Json.obj("id", post.id, "category", post.category,
                "company", company == null ? null : Json.obj("id", company.id, "name", company.name, "logo", company.logo,
                        "employees", company.employees, "scope", company.scope),
                "header", Json.obj("title", title, "price", price, "intro", intro,
                        "create_time", date(post.createTime), "expire_time", date(post.expireTime)),
                "other_content", post.field("content"),
                "user", userJson(store, post.user, viewer),
                "notice", "联系我时，请说是在劳务俱乐部上看到的",
                "is_collected", post.collectors.containsKey(viewer.uid) ? "1" : "0",
                "share", Json.obj("title", title, "url", "http://www.club.example/weibo/index/gongqiudetail/" + post.id,
                        "thumbnail", post.user.avatar),
                "body", Arrays.asList(Json.obj("title", "基本信息", "content", basic),
                        Json.obj("title", "薪资待遇", "content", salary)),
                "recommend_items", toJson(store, others, viewer));
    }
}
