// Stand-in for the app's API server (not in the repository): friends, friend requests and the phone's contacts.
package com.lw.laowuclub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FriendRoutes {
    private FriendRoutes() {
    }

    static void add(ApiServer server, Store store) {
        server.auth("GET", "friend/list", "成功", (req, user) -> friendsJson(store, user, user.friends));
        server.auth("GET", "friend/new", "成功", (req, user) -> friendsJson(store, user, user.friendRequests));
        server.auth("GET", "friend/recommend", "成功", (req, user) -> friendsJson(store, user, recommended(store, user)));
        server.auth("POST", "friend/add", "申请已发送", (req, user) -> {
            Store.User other = other(store, user, req);
            if (user.friends.contains(other.uid)) {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "你们已经是好友了");
            }
            other.friendRequests.remove(user.uid);
            other.friendRequests.add(0, user.uid);
            return null;
        });
        // status "1" accepts a request; "-1" rejects one, or ends a friendship
        server.auth("POST", "friend/handle", "操作成功", (req, user) -> {
            Store.User other = other(store, user, req);
            String status = req.required("status", "状态");
            boolean asked = user.friendRequests.contains(other.uid);
            if ("1".equals(status) && asked) {
                user.friendRequests.remove(other.uid);
                user.friends.add(other.uid);
                other.friends.add(user.uid);
            } else if ("-1".equals(status) && (asked || user.friends.contains(other.uid))) {
                user.friendRequests.remove(other.uid);
                user.friends.remove(other.uid);
                other.friends.remove(user.uid);
            } else {
                throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "没有该好友申请");
            }
            return null;
        });
        // mobiles: a JSON array of {name, mobile}; the registered users among them, as named in the phone
        server.auth("POST", "friend/maillist", "成功", (req, user) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement element : contacts(req.required("mobiles", "通讯录"))) {
                JsonObject contact = element.getAsJsonObject();
                String mobile = contact.has("mobile") ? contact.get("mobile").getAsString() : "";
                for (Store.User other : store.users()) {
                    if (other != user && other.mobile.equals(mobile)) {
                        Map<String, Object> json = friendJson(other, user);
                        json.put("book_name", contact.has("name") ? contact.get("name").getAsString() : "");
                        list.add(json);
                    }
                }
            }
            return list;
        });
    }

    /** The user named by user_id, who is not the caller. */
    private static Store.User other(Store store, Store.User user, Request req) {
        Store.User other = store.user(req.required("user_id", "用户"));
        if (other == null) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "用户不存在");
        }
        if (other == user) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "不能添加自己为好友");
        }
        return other;
    }

    private static JsonArray contacts(String mobiles) {
        try {
            return JsonParser.parseString(mobiles).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "通讯录格式错误");
        }
    }

    /** Friends of the user's friends who are neither friends nor asking to be. */
    private static List<String> recommended(Store store, Store.User user) {
        List<String> uids = new ArrayList<>();
        for (String friendId : user.friends) {
            for (String uid : store.user(friendId).friends) {
                if (!uid.equals(user.uid) && !user.friends.contains(uid) && !user.friendRequests.contains(uid)
                        && !uids.contains(uid)) {
                    uids.add(uid);
                }
            }
        }
        return uids;
    }

    private static List<Map<String, Object>> friendsJson(Store store, Store.User viewer, Iterable<String> uids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : uids) {
            list.add(friendJson(store.user(uid), viewer));
        }
        return list;
    }

    /** A user as net.entity.FriendsEntity, as seen by viewer. */
    private static Map<String, Object> friendJson(Store.User user, Store.User viewer) {
        return Json.obj("uid", user.uid, "avatar32", user.avatar, "avatar64", user.avatar,
                "avatar128", user.avatar, "avatar256", user.avatar, "avatar512", user.avatar,
                "realname", user.realname, "book_name", "",
                "is_following", viewer.following.contains(user.uid) ? 1 : 0, "is_proved", user.isProved,
                "is_friend", viewer.friends.contains(user.uid) ? "1" : "0", "company_name", user.companyName,
                "dept", user.dept, "role", user.role, "umeng_id", user.umengId, "badges", new ArrayList<String>());
    }
}
