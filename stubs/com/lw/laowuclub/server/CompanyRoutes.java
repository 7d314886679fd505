// Stand-in for the app's API server (not in the repository): companies. A user's company is the
// one of their company name (Store.companyOf); the first user under a name is its admin, the only
// one who may edit it. Renaming a company renames its members' company_name.
package com.lw.laowuclub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CompanyRoutes {
    static final int MAX_GALLERY = 9;

    private CompanyRoutes() {
    }

    static void add(ApiServer server, Store store) {
        // id absent means "my company"
        server.auth("GET", "company/detail", "成功", (req, user) -> {
            String id = req.param("id");
            boolean mine = id == null || id.isEmpty();
            Store.Company company = mine ? store.companyOf(user) : store.company(id);
            if (company == null) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, mine ? "请先填写公司名称" : "企业不存在");
            }
            return detailJson(store, company, user);
        });
        server.auth("POST", "company/edit", "保存成功", (req, user) -> {
            Store.Company company = store.company(req.required("companyid", "企业"));
            if (company == null) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "企业不存在");
            }
            if (company.admin != user) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "只有企业管理员可以编辑");
            }
            if (req.param("name") != null) {
                String name = req.required("name", "企业全称");
                for (Store.Company other : store.companies) {
                    if (other != company && other.name.equals(name)) {
                        throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "该企业名称已存在");
                    }
                }
                store.renameCompany(company, name);
            }
            if (req.param("scope") != null) {
                company.scope = req.param("scope").trim();
            }
            if (req.param("intro") != null) {
                company.intro = req.param("intro").trim();
            }
            if (req.param("employees") != null) {
                company.employees = req.param("employees").trim();
            }
            if (req.param("logo") != null) {
                company.logo = uploaded(store, req.required("logo", "企业Logo"));
            }
            if (req.param("gallery") != null) {
                setGallery(store, company, req.param("gallery"));
            }
            return null;
        });
        // companies with a post on show, the one with the newest post first
        server.auth("GET", "company/list", "成功", (req, user) -> {
            Map<Store.Company, Store.Post> latest = new LinkedHashMap<>();
            for (Store.Post post : store.gongqiu) {
                Store.Company company = store.companyOf(post.user);
                if (company != null && !post.expired() && !latest.containsKey(company)) {
                    latest.put(company, post);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Store.Company, Store.Post> entry : latest.entrySet()) {
                Map<?, ?> header = (Map<?, ?>) GongqiuRoutes.detailJson(server, store, entry.getValue(), user).get("header");
                list.add(Json.obj("company", Store.companyJson(entry.getKey()),
                        "latest_gongqiu", Json.obj("id", entry.getValue().id, "title", header.get("title"))));
            }
            return Store.page(list, req.page());
        });
    }

    /** The album from comma-separated ids of its pictures or URLs of new uploads, in order. */
    private static void setGallery(Store store, Store.Company company, String ids) {
        List<Map<String, Object>> gallery = new ArrayList<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            Map<String, Object> picture = null;
            for (Map<String, Object> old : company.gallery) {
                if (id.equals(old.get("id"))) {
                    picture = old;
                }
            }
            if (picture == null) {
                String url = uploaded(store, id);
                picture = Json.obj("id", store.newId(), "image", url, "thumb", url);
            }
            gallery.add(picture);
        }
        if (gallery.size() > MAX_GALLERY) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "企业相册最多" + MAX_GALLERY + "张");
        }
        company.gallery.clear();
        company.gallery.addAll(gallery);
    }

    /** url, when it is a file uploaded to this server; else an error answer. */
    private static String uploaded(Store store, String url) {
        int at = url.lastIndexOf("/files/");
        if (at < 0 || !store.uploads.containsKey(url.substring(at + 7))) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "图片不存在，请重新上传");
        }
        return url;
    }

    /** The share of name, logo, employees, scope, intro and album that is filled, in percent. */
    static int completionPercent(Store.Company company) {
        int filled = 0;
        for (String value : new String[]{company.name, company.logo, company.employees, company.scope, company.intro}) {
            if (value != null && !value.isEmpty()) {
                filled++;
            }
        }
        if (!company.gallery.isEmpty()) {
            filled++;
        }
        return filled * 100 / 6;
    }

    /** A company as net.entity.CompanyDetailEntity, as seen by viewer. */
    private static Map<String, Object> detailJson(Store store, Store.Company company, Store.User viewer) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Store.User member : store.members(company)) {
            members.add(Json.obj("uid", member.uid, "realname", member.realname, "avatar", member.avatar,
                    "role", member.role, "badges", new ArrayList<String>()));
        }
        List<Map<String, Object>> information = new ArrayList<>();
        String[][] rows = {{"企业全称", company.name}, {"企业规模", company.employees}, {"业务内容", company.scope},
                {"管理员", company.admin.realname}};
        for (String[] row : rows) {
            if (row[1] != null && !row[1].isEmpty()) {
                information.add(Json.obj("name", row[0], "value", row[1]));
            }
        }
        return Json.obj("id", company.id, "name", company.name, "logo", company.logo,
                "employees", company.employees, "scope", company.scope, "intro", company.intro,
                "completion_percent", completionPercent(company),
                "info_link", "http://www.club.example/weibo/index/company/id/" + company.id,
                "is_admin", company.admin == viewer ? 1 : 0, "information", information,
                "gallery", new ArrayList<>(company.gallery), "members", members);
    }
}
