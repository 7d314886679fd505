// Stand-in for the app's API server (not in the repository): the in-memory users, sessions, SMS
// codes and app version. Callers hold the ApiServer lock, so nothing here is synchronized.
package com.lw.laowuclub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    private final SecureRandom random = new SecureRandom();
    static final int PAGE_SIZE = 10;

    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();   // token -> uid
    private final Map<String, String> smsCodes = new HashMap<>();   // mobile -> last code sent
    private int nextUid = 10001;

    /** Uploaded files by name, served at files/name. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Every view of a user's profile or post, oldest first. */
    final List<View> views = new ArrayList<>();
    private int nextId = 1;
    /** Feedback sent (MineRoutes): uid, content, images (URLs). */
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** Dynamics (weibo posts, DynamicRoutes), newest first; a deleted one leaves the list. */
    final List<Dynamic> dynamics = new ArrayList<>();
    /** Need and supply posts (GongqiuRoutes), newest first; a deleted post leaves the list. */
    final List<Post> gongqiu = new ArrayList<>();

    int versionCode = 1;
    String versionName = "1.0";
    String versionDescription = "";
    String versionUrl = "";

    static final class User {
        final String uid;
        final String mobile;
        final String umengId;
        final String umengPw;
        String token;
        /** When the user first logged in (seconds). */
        final long regTime = now();
        String nickname = "";
        String avatar = "";
        String companyName = "";
        String realname = "";
        String role = "";
        final List<String> tags = new ArrayList<>();
        /** The uids this user follows. */
        final Set<String> following = new LinkedHashSet<>();
        /** Notices sent to this user; each is a NoticeEntity-shaped map with "is_read" "0" or "1". */
        final List<Map<String, Object>> notices = new ArrayList<>();
        /** Profile (UserRoutes): sex "0" unset, "1" male, "2" female; posCity a city id of Cities. */
        String sex = "0";
        String hometown = "";
        String posCity = "";
        String dept = "";
        String address = "";
        String signature = "";
        String isProved = "0";
        /** Friends (FriendRoutes): the uids of this user's friends, and of those asking to be, newest first. */
        final Set<String> friends = new LinkedHashSet<>();
        final List<String> friendRequests = new ArrayList<>();
        /** Subscription criteria (HomeRoutes, tailor/*): PersonalTailorParamsEntity fields. */
        final Map<String, String> tailor = new HashMap<>();
        /** Mine (MineRoutes): push switch "1" on / "0" off; identity and company proofs; balance log, newest first. */
        String receiveMsg = "1";
        final Proof idProof = new Proof();
        final Proof companyProof = new Proof();
        final List<Map<String, Object>> balanceLog = new ArrayList<>();

        User(String uid, String mobile, String umengId, String umengPw) {
            this.uid = uid;
            this.mobile = mobile;
            this.umengId = umengId;
            this.umengPw = umengPw;
        }
    }

    /** A verification proof: status "-2" none uploaded, "0" under review, "1" passed, "-1" failed. */
    static final class Proof {
        String status = "-2";
        String picture = "";
        String handleResult = "";
    }

    /** Who viewed whose profile or post ("user" or a post kind), and when (seconds). */
    static final class View {
        final User viewer;
        final User owner;
        final String kind;
        final String targetId;
        final long time;

        View(User viewer, User owner, String kind, String targetId, long time) {
            this.viewer = viewer;
            this.owner = owner;
            this.kind = kind;
            this.targetId = targetId;
            this.time = time;
        }
    }

    /** A dynamic (weibo post): type "feed" (text), "image" or "repost" (of source). */
    static final class Dynamic {
        final String id;
        final User user;
        final String type;
        final String content;
        /** DynamicImageEntity-shaped maps: small, big (the uploaded URL) and size "WIDTHxHEIGHT". */
        final List<Map<String, Object>> images;
        /** The circle's name, or "". */
        final String group;
        /** The reposted dynamic (type "repost"), else null. */
        final Dynamic source;
        final long time;
        /** Uids of the users who like it, who collected it. */
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> collectors = new LinkedHashSet<>();
        /** Comments, newest first. */
        final List<Comment> comments = new ArrayList<>();
        /** Reports: uid and the reason chosen. */
        final List<String[]> reports = new ArrayList<>();
        int reposts;

        Dynamic(String id, User user, String type, String content, List<Map<String, Object>> images,
                String group, Dynamic source, long time) {
            this.id = id;
            this.user = user;
            this.type = type;
            this.content = content;
            this.images = images;
            this.group = group;
            this.source = source;
            this.time = time;
        }
    }

    /** A comment on a dynamic; parent is the comment it replies to, or null. */
    static final class Comment {
        final String id;
        final Dynamic dynamic;
        final User user;
        final String content;
        final Comment parent;
        final long time;
        final Set<String> likes = new LinkedHashSet<>();

        Comment(String id, Dynamic dynamic, User user, String content, Comment parent, long time) {
            this.id = id;
            this.dynamic = dynamic;
            this.user = user;
            this.content = content;
            this.parent = parent;
            this.time = time;
        }
    }

    /** The dynamic with this id, or null. */
    Dynamic dynamic(String id) {
        for (Dynamic dynamic : dynamics) {
            if (dynamic.id.equals(id)) {
                return dynamic;
            }
        }
        return null;
    }

    /** A need ("need") or supply ("supply") post: the publish body's fields as sent, by name. */
    static final class Post {
        final String id;
        final User user;
        final String category;
        final Map<String, String> fields;
        long createTime;
        long expireTime;
        /** uid -> when that user collected the post (seconds), in collecting order. */
        final Map<String, Long> collectors = new LinkedHashMap<>();

        Post(String id, User user, String category, Map<String, String> fields, long createTime) {
            this.id = id;
            this.user = user;
            this.category = category;
            this.fields = fields;
            this.createTime = createTime;
        }

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        boolean expired() {
            return expireTime <= now();
        }
    }

    /** The post with that id, or null. */
    Post gongqiuPost(String id) {
        for (Post post : gongqiu) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        return null;
    }

    /** A new id, unique across everything the server holds. */
    String newId() {
        return String.valueOf(nextId++);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Records that viewer saw something of owner's; one's own views are not recorded. */
    void recordView(User viewer, User owner, String kind, String targetId) {
        if (viewer != null && owner != null && viewer != owner) {
            views.add(new View(viewer, owner, kind, targetId, now()));
        }
    }

    /** Sends a notice from one user to another; method and param tell the app where a tap leads. */
    void notify(User to, User from, String title, String content, String method, String param) {
        if (to == null || to == from) {
            return;
        }
        to.notices.add(0, Json.obj("id", newId(), "from_user", userJson(from, to), "title", title,
                "content", content, "method", method, "param", param,
                "create_time", String.valueOf(now()), "is_read", "0"));
    }

    /** A user as net.entity.UserEntity, as seen by viewer (who may be null). */
    Map<String, Object> userJson(User user, User viewer) {
        return Json.obj("uid", user.uid, "nickname", user.nickname, "avatar", user.avatar,
                "realname", user.realname, "role", user.role, "company_name", user.companyName,
                "mobile", user.mobile, "umeng_id", user.umengId, "is_proved", user.isProved,
                "avatar32", user.avatar, "avatar64", user.avatar, "avatar128", user.avatar,
                "avatar256", user.avatar, "avatar512", user.avatar,
                "is_following", viewer != null && viewer.following.contains(user.uid) ? 1 : 0);
    }

    User user(String uid) {
        return uid == null ? null : usersById.get(uid);
    }

    Collection<User> users() {
        return usersById.values();
    }

    /** Page page (from 1) of list, PAGE_SIZE a page; past the end an empty list. */
    static <T> List<T> page(List<T> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    /** Keeps an upload and gives the URL it is served at. */
    String saveUpload(Request.Upload upload, String baseUrl) {
        String name = newId() + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "");
        uploads.put(name, upload.data);
        return baseUrl + "files/" + name;
    }

    String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when code is the last one sent to mobile; a matching code is used up. */
    boolean useSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    User userForMobile(String mobile) {
        User user = usersByMobile.get(mobile);
        if (user == null) {
            String uid = String.valueOf(nextUid++);
            // the IM id is the uid: the app opens the profile (userid) of a chat's IM user id
            user = new User(uid, mobile, uid, UUID.randomUUID().toString().substring(0, 8));
            usersById.put(uid, user);
            usersByMobile.put(mobile, user);
        }
        return user;
    }

    /** A new token for user; the user's previous token stops working. */
    String newSession(User user) {
        if (user.token != null) {
            sessions.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(user.token, user.uid);
        return user.token;
    }

    User userByToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : usersById.get(uid);
    }

    // ---------------------------------------------------------------- companies (CompanyRoutes)

    /** Every company, oldest first. A user's company comes from companyOf. */
    final List<Company> companies = new ArrayList<>();

    static final class Company {
        final String id;
        /** The user who set it up; only they may edit it. Its members are the users whose company_name is its name. */
        final User admin;
        String name;
        String logo = "";
        String employees = "";
        String scope = "";
        String intro = "";
        /** The album, in order: CompanyGalleryEntity-shaped maps {id, image, thumb}. */
        final List<Map<String, Object>> gallery = new ArrayList<>();

        Company(String id, User admin, String name) {
            this.id = id;
            this.admin = admin;
            this.name = name;
        }
    }

    Company company(String id) {
        for (Company company : companies) {
            if (company.id.equals(id)) {
                return company;
            }
        }
        return null;
    }

    /**
     * The company user belongs to: the one named as their company_name, else a new one under that
     * name with them as admin. Null for a user with no company name.
     */
    Company companyOf(User user) {
        String name = user == null || user.companyName == null ? "" : user.companyName.trim();
        if (name.isEmpty()) {
            return null;
        }
        for (Company company : companies) {
            if (company.name.equals(name)) {
                return company;
            }
        }
        Company company = new Company(newId(), user, name);
        companies.add(company);
        return company;
    }

    /** The users whose company it is (by company_name): the admin first, then by uid. */
    List<User> members(Company company) {
        List<User> members = new ArrayList<>();
        for (User user : usersById.values()) {
            if (user.companyName != null && user.companyName.trim().equals(company.name)) {
                members.add(user);
            }
        }
        members.sort((a, b) -> a == company.admin ? -1 : b == company.admin ? 1
                : Integer.compare(Integer.parseInt(a.uid), Integer.parseInt(b.uid)));
        return members;
    }

    /** Renames a company; its members' company_name follows. */
    void renameCompany(Company company, String name) {
        for (User member : members(company)) {
            member.companyName = name;
        }
        company.name = name;
    }

    /** A company as net.entity.CompanyEntity {id, name, logo, employees, scope}. */
    static Map<String, Object> companyJson(Company company) {
        return Json.obj("id", company.id, "name", company.name, "logo", company.logo,
                "employees", company.employees, "scope", company.scope);
    }

    // ---------------------------------------------------------------- topics, searches (HomeRoutes)

    /** Recruitment topics (seed): a post of the topic's category whose text holds its keyword. */
    final List<Special> specials = new ArrayList<>();
    /** Each searched keyword with the uids who searched it, first searched first. */
    final Map<String, Set<String>> searches = new LinkedHashMap<>();

    static final class Special {
        final String id;
        final String name;
        final String intro;
        final String type;
        final String keyword;

        Special(String id, String name, String intro, String type, String keyword) {
            this.id = id;
            this.name = name;
            this.intro = intro;
            this.type = type;
            this.keyword = keyword;
        }

        /** Whether a post of this category with this text (title, tag, content) is in the topic. */
        boolean holds(String category, String text) {
            return type.equals(category) && text != null && text.contains(keyword);
        }
    }

    Special special(String id) {
        for (Special special : specials) {
            if (special.id.equals(id)) {
                return special;
            }
        }
        return null;
    }
}
