// Stand-in for the app's API server (not in the repository): the in-memory users, sessions, SMS
// codes and app version. Callers hold the ApiServer lock, so nothing here is synchronized.
package com.lw.laowuclub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();   // token -> uid
    private final Map<String, String> smsCodes = new HashMap<>();   // mobile -> last code sent
    private int nextUid = 10001;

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
        String nickname = "";
        String avatar = "";
        String companyName = "";
        String realname = "";
        String role = "";
        final List<String> tags = new ArrayList<>();
        /** Notices sent to this user; each is a NoticeEntity-shaped map with "is_read" "0" or "1". */
        final List<Map<String, Object>> notices = new ArrayList<>();

        User(String uid, String mobile, String umengId, String umengPw) {
            this.uid = uid;
            this.mobile = mobile;
            this.umengId = umengId;
            this.umengPw = umengPw;
        }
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
            user = new User(uid, mobile, "lw" + uid, UUID.randomUUID().toString().substring(0, 8));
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
}
