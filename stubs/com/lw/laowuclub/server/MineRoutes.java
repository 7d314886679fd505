// Stand-in for the app's API server (not in the repository): my overview, profile pages, fans, notices, verification, wallet, settings and feedback.
package com.lw.laowuclub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineRoutes {
    private MineRoutes() {
    }

    static void add(ApiServer server, Store store) {
        server.auth("GET", "user/my", "成功", (req, user) -> myJson(store, user));
        server.auth("GET", "user/data", "成功", (req, user) -> {
            Store.User owner = target(store, req, user);
            store.recordView(user, owner, "user", owner.uid);
            return dataJson(store, owner, user);
        });
        server.auth("GET", "user/fans", "成功", (req, user) -> Store.page(fans(store, target(store, req, user), user), req.page()));
        server.auth("GET", "user/following", "成功", (req, user) -> {
            List<Object> list = new ArrayList<>();
            for (String uid : target(store, req, user).following) {
                list.add(0, fanJson(store, store.user(uid), user, ""));
            }
            return Store.page(list, req.page());
        });
        server.auth("GET", "user/viewers", "成功", (req, user) -> Store.page(viewers(store, target(store, req, user), user), req.page()));
        server.auth("POST", "user/switch", "设置成功", (req, user) -> {
            String type = req.required("type", "开关状态");
            if (!type.matches("[01]")) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "开关状态错误");
            }
            user.receiveMsg = type;
            return null;
        });
        server.auth("GET", "notice/list", "成功", (req, user) -> {
            // The page is answered as it was, then its notices count as read (the red dot goes).
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> notice : Store.page(user.notices, req.page())) {
                Map<String, Object> shown = new LinkedHashMap<>(notice);
                shown.put("create_time", DynamicRoutes.friendlyDate(Long.parseLong((String) notice.get("create_time"))));
                list.add(shown);
                notice.put("is_read", "1");
            }
            return list;
        });

        server.auth("GET", "prove/status", "成功", (req, user) -> Json.obj("person", user.idProof.status,
                "company", user.companyProof.status));
        server.auth("GET", "prove/id", "成功", (req, user) -> Json.obj("status", user.idProof.status,
                "picture", user.idProof.picture, "handle_result", user.idProof.handleResult));
        server.auth("GET", "prove/company", "成功", (req, user) -> Json.obj("status", user.companyProof.status,
                "picture_yingyezhizhao", user.companyProof.picture, "handle_result", user.companyProof.handleResult));
        server.auth("POST", "prove/id/upload", "上传成功", (req, user) -> upload(store, server, req, user.idProof));
        server.auth("POST", "prove/company/upload", "上传成功", (req, user) -> upload(store, server, req, user.companyProof));
        // Not an app call: the platform's review of a proof (uid, type id|company, status 1|-1, handle_result).
        server.open("POST", "prove/review", "审核完成", (req, ignored) -> {
            Store.User user = store.user(req.required("uid", "用户"));
            String status = req.required("status", "审核结果");
            if (user == null || !status.matches("1|-1")) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "审核参数错误");
            }
            boolean company = "company".equals(req.param("type"));
            Store.Proof proof = company ? user.companyProof : user.idProof;
            if (!"0".equals(proof.status)) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "没有待审核的证明");
            }
            proof.status = status;
            proof.handleResult = req.param("handle_result") == null ? "" : req.param("handle_result");
            if (!company) {
                user.isProved = "1".equals(status) ? "1" : "0";
            }
            return null;
        });

        server.auth("GET", "wallet/balance", "成功", (req, user) -> balance(user).toPlainString());
        server.auth("GET", "wallet/log", "成功", (req, user) -> Store.page(user.balanceLog, req.page()));
        // Not an app call (the app has no top-up): the platform credits (or, negative, debits) a wallet.
        server.open("POST", "wallet/credit", "成功", (req, ignored) -> {
            Store.User user = store.user(req.required("uid", "用户"));
            BigDecimal value;
            try {
                value = new BigDecimal(req.required("value", "金额")).setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "金额错误");
            }
            if (user == null || value.signum() == 0 || balance(user).add(value).signum() < 0) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "金额错误");
            }
            user.balanceLog.add(0, Json.obj("action", value.signum() > 0 ? "1" : "-1",
                    "value", value.toPlainString(), "remark", req.required("remark", "说明"), "create_time", Store.now()));
            return balance(user).toPlainString();
        });

        server.auth("POST", "feedback", "提交成功", (req, user) -> {
            String content = req.required("content", "您的反馈意见");
            List<Request.Upload> images = req.files.containsKey("image[]") ? req.files.get("image[]") : Collections.emptyList();
            if (images.size() > 3) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "最多上传3张图片");
            }
            List<String> urls = new ArrayList<>();
            for (Request.Upload image : images) {
                urls.add(store.saveUpload(image, server.getBaseUrl()));
            }
            store.feedbacks.add(Json.obj("uid", user.uid, "content", content, "images", urls));
            return null;
        });
        // Not an app call: the feedback the platform received, newest first.
        server.open("GET", "feedback/list", "成功", (req, ignored) -> {
            List<Object> list = new ArrayList<>(store.feedbacks);
            Collections.reverse(list);
            return Store.page(list, req.page());
        });
    }

    /** The user the "userid" parameter names; empty means the caller. */
    private static Store.User target(Store store, Request req, Store.User user) {
        String uid = req.param("userid");
        Store.User target = uid == null || uid.isEmpty() ? user : store.user(uid);
        if (target == null) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "用户不存在");
        }
        return target;
    }

    private static BigDecimal balance(Store.User user) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> entry : user.balanceLog) {
            sum = sum.add(new BigDecimal((String) entry.get("value")));
        }
        return sum;
    }

    private static Object upload(Store store, ApiServer server, Request req, Store.Proof proof) {
        if ("0".equals(proof.status) || "1".equals(proof.status)) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "1".equals(proof.status) ? "已认证" : "审核中，请耐心等待");
        }
        proof.picture = store.saveUpload(req.file("file"), server.getBaseUrl());
        proof.status = "0";
        proof.handleResult = "";
        return proof.picture;
    }

    private static List<Object> fans(Store store, Store.User owner, Store.User viewer) {
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (u.following.contains(owner.uid)) {
                users.add(u);
            }
        }
        users.sort((a, b) -> Integer.parseInt(b.uid) - Integer.parseInt(a.uid));
        List<Object> list = new ArrayList<>();
        for (Store.User u : users) {
            list.add(fanJson(store, u, viewer, ""));
        }
        return list;
    }

    /** Who viewed the owner's profile or posts, the latest visit first, one row a visitor. */
    private static List<Object> viewers(Store store, Store.User owner, Store.User viewer) {
        Map<String, Object> byUid = new LinkedHashMap<>();
        for (int i = store.views.size() - 1; i >= 0; i--) {
            Store.View view = store.views.get(i);
            if (view.owner == owner && !byUid.containsKey(view.viewer.uid)) {
                byUid.put(view.viewer.uid, fanJson(store, view.viewer, viewer, DynamicRoutes.friendlyDate(view.time)));
            }
        }
        return new ArrayList<>(byUid.values());
    }

    private static int viewCount(Store store, Store.User owner) {
        int count = 0;
        for (Store.View view : store.views) {
            if (view.owner == owner) {
                count++;
            }
        }
        return count;
    }

    private static int fanCount(Store store, Store.User owner) {
        int count = 0;
        for (Store.User u : store.users()) {
            if (u.following.contains(owner.uid)) {
                count++;
            }
        }
        return count;
    }

    /** net.entity.FansEntity */
    private static Map<String, Object> fanJson(Store store, Store.User u, Store.User viewer, String time) {
        Map<String, Object> json = store.userJson(u, viewer);
        json.put("create_time", time);
        json.put("badges", new ArrayList<>());
        return json;
    }

    /** net.entity.MyEntity */
    private static Map<String, Object> myJson(Store store, Store.User user) {
        Map<String, Object> json = store.userJson(user, user);
        json.put("dept", user.dept);
        json.put("score2", "0");
        json.put("receive_msg", user.receiveMsg);
        json.put("fans", String.valueOf(fanCount(store, user)));
        json.put("following", String.valueOf(user.following.size()));
        int collected = 0;
        for (Store.Dynamic d : store.dynamics) {
            collected += d.collectors.contains(user.uid) ? 1 : 0;
        }
        for (Store.Post post : store.gongqiu) {
            collected += post.collectors.containsKey(user.uid) ? 1 : 0;
        }
        json.put("weibo_count", String.valueOf(dynamicsOf(store, user).size()));
        json.put("collection_count", String.valueOf(collected));
        json.put("badges", new ArrayList<>());
        return json;
    }

    /** net.entity.ConnectionDataEntity, the owner's page as viewer sees it. */
    private static Map<String, Object> dataJson(Store store, Store.User owner, Store.User viewer) {
        Map<String, Object> json = store.userJson(owner, viewer);
        json.put("dept", owner.dept);
        json.put("signature", owner.signature);
        json.put("intersection", "");
        json.put("score2", "0");
        json.put("views", String.valueOf(viewCount(store, owner)));
        int supports = 0;
        for (Store.Dynamic d : dynamicsOf(store, owner)) {
            supports += d.likes.size();
        }
        json.put("supports", String.valueOf(supports));
        json.put("fans", String.valueOf(fanCount(store, owner)));
        json.put("following", String.valueOf(owner.following.size()));
        json.put("badges", new ArrayList<>());
        Store.Company company = store.companyOf(owner);
        json.put("company", company == null ? null : Store.companyJson(company));
        return json;
    }

    private static List<Store.Dynamic> dynamicsOf(Store store, Store.User user) {
        List<Store.Dynamic> list = new ArrayList<>();
        for (Store.Dynamic d : store.dynamics) {
            if (d.user == user) {
                list.add(d);
            }
        }
        return list;
    }
}
