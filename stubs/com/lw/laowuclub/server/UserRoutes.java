// Stand-in for the app's API server (not in the repository): users' profiles, identity tags and cities.
package com.lw.laowuclub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class UserRoutes {
    /** The identity tags a user picks from (at most three). */
    static final List<String> IDENTITY_TAGS = Arrays.asList("劳务公司", "劳务派遣", "人力资源", "招聘经理",
            "工厂HR", "劳务中介", "劳务经纪人", "工头", "驻厂", "求职者");

    private UserRoutes() {
    }

    static void add(ApiServer server, Store store) {
        server.auth("GET", "user/profile", "成功", (req, user) -> profileJson(user));
        server.auth("POST", "user/profile/save", "保存成功", (req, user) -> {
            saveProfile(req, user);
            return null;
        });
        server.auth("POST", "user/avatar", "上传成功", (req, user) -> {
            user.avatar = store.saveUpload(req.file("file"), server.getBaseUrl());
            return user.avatar;
        });
        server.auth("GET", "common/identitytags", "成功", (req, user) -> IDENTITY_TAGS);
        server.auth("GET", "city/all", "成功", (req, user) -> allCities());
        server.auth("GET", "city/hot", "成功", (req, user) -> hotCities());
        server.auth("GET", "city/initial", "成功", (req, user) -> initialCities());
    }

    /** The user as net.entity.ProfileEntity; pos_city is the city's name. */
    static Map<String, Object> profileJson(Store.User user) {
        String city = Cities.name(user.posCity);
        return Json.obj("uid", user.uid, "avatar32", user.avatar, "avatar64", user.avatar,
                "avatar128", user.avatar, "avatar256", user.avatar, "avatar512", user.avatar,
                "realname", user.realname, "sex", user.sex, "hometown", user.hometown,
                "pos_city", city == null ? "" : city, "company_name", user.companyName, "dept", user.dept,
                "role", user.role, "address", user.address, "mobile", user.mobile,
                "is_proved", user.isProved, "signature", user.signature, "tags", new ArrayList<>(user.tags));
    }

    /** Saves the fields sent (the app sends one or a few at a time); the others stay. */
    private static void saveProfile(Request req, Store.User user) {
        Map<String, String> p = req.params;
        if (p.containsKey("sex") && !p.get("sex").matches("[012]")) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "请选择性别");
        }
        if (p.containsKey("pos_city") && Cities.name(p.get("pos_city")) == null) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "请选择城市");
        }
        List<String> tags = new ArrayList<>();
        if (p.containsKey("tags")) {
            for (String tag : p.get("tags").split(",")) {
                if (!tag.trim().isEmpty()) {
                    tags.add(tag.trim());
                }
            }
            if (tags.size() > 3) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "最多可选3种身份");
            }
            user.tags.clear();
            user.tags.addAll(tags);
        }
        if (p.containsKey("realname")) {
            user.realname = p.get("realname").trim();
            user.nickname = user.realname;
        }
        if (p.containsKey("company_name")) user.companyName = p.get("company_name").trim();
        if (p.containsKey("role")) user.role = p.get("role").trim();
        if (p.containsKey("pos_city")) user.posCity = p.get("pos_city");
        if (p.containsKey("signature")) user.signature = p.get("signature").trim();
        if (p.containsKey("sex")) user.sex = p.get("sex");
        if (p.containsKey("dept")) user.dept = p.get("dept").trim();
        if (p.containsKey("address")) user.address = p.get("address").trim();
    }

    /** AllChooseCityEntity: provinces with their cities. */
    private static List<Object> allCities() {
        List<Object> list = new ArrayList<>();
        for (Cities.Province province : Cities.PROVINCES) {
            List<Object> cities = new ArrayList<>();
            for (Cities.City city : province.cities) {
                cities.add(Json.obj("id", city.id, "name", city.name));
            }
            list.add(Json.obj("id", province.id, "name", province.name, "city", cities));
        }
        return list;
    }

    /** CityItemEntity: the hot cities. */
    private static List<Object> hotCities() {
        List<Object> list = new ArrayList<>();
        for (Cities.Province province : Cities.PROVINCES) {
            for (Cities.City city : province.cities) {
                if (city.hot) {
                    list.add(Json.obj("id", city.id, "name", city.name));
                }
            }
        }
        return list;
    }

    /** InitialCityEntity: the cities grouped by initial letter, A to Z. */
    private static List<Object> initialCities() {
        Map<String, List<Object>> byLetter = new TreeMap<>();
        for (Cities.Province province : Cities.PROVINCES) {
            for (Cities.City city : province.cities) {
                byLetter.computeIfAbsent(city.initial, k -> new ArrayList<>()).add(Json.obj("id", city.id, "name", city.name));
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) {
            list.add(Json.obj("name", e.getKey(), "list", e.getValue()));
        }
        return list;
    }
}
