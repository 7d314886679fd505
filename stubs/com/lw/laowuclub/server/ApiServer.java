// Stand-in for the app's API server (not in the repository): answers net.ApiService's paths from
// in-memory data, on the JDK's HTTP server. Every answer is {"state":..,"msg":..,"data":..}.
package com.lw.laowuclub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final int STATE_OK = 1;
    public static final int STATE_FAIL = 0;
    public static final int STATE_NO_LOGIN = 10001;
    private static final String PREFIX = "/api/";

    /** A handler returns the data of the answer, or throws ApiError for a non-success state. */
    interface Handler {
        Object handle(Request request, Store.User user);
    }

    static class ApiError extends RuntimeException {
        final int state;

        ApiError(int state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    private static final class Route {
        final boolean open;
        final String msg;
        final Handler handler;

        Route(boolean open, String msg, Handler handler) {
            this.open = open;
            this.msg = msg;
            this.handler = handler;
        }
    }

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        addRoutes();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give Retrofit, e.g. http://127.0.0.1:40123/api/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) {
        return store.smsCode(mobile);
    }

    /** The version the app is offered (the server starts at version_code 1, i.e. no update). */
    public synchronized void setVersion(int versionCode, String versionName, String description, String url) {
        store.versionCode = versionCode;
        store.versionName = versionName;
        store.versionDescription = description;
        store.versionUrl = url;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        open("GET", "common/servertime", "成功", (req, user) -> String.valueOf(System.currentTimeMillis() / 1000));
        open("POST", "user/smscode", "验证码已发送", this::sendSmsCode);
        open("POST", "user/login", "登录成功", this::login);
        auth("GET", "common/version", "成功", (req, user) -> Json.obj("version_code", store.versionCode,
                "version_name", store.versionName, "description", store.versionDescription, "url", store.versionUrl));
        auth("GET", "common/reddot", "成功", (req, user) -> Json.obj("message", unreadNotices(user)));
        auth("POST", "upload/image", "上传成功", (req, user) -> store.saveUpload(req.file("file"), getBaseUrl()));
        UserRoutes.add(this, store);
        GongqiuRoutes.add(this, store);
        HomeRoutes.add(this, store);
        DynamicRoutes.add(this, store);
        MineRoutes.add(this, store);
        CompanyRoutes.add(this, store);
        FriendRoutes.add(this, store);
    }

    /** A route anyone may call. */
    void open(String method, String path, String msg, Handler handler) {
        routes.put(method + " " + path, new Route(true, msg, handler));
    }

    /** A route that needs a known token header. */
    void auth(String method, String path, String msg, Handler handler) {
        routes.put(method + " " + path, new Route(false, msg, handler));
    }

    private Object sendSmsCode(Request req, Store.User user) {
        String mobile = req.required("mobile", "手机号");
        if (!mobile.matches("\\d{11}")) {
            throw new ApiError(STATE_FAIL, "请输入正确的手机号");
        }
        String code = store.sendSmsCode(mobile);
        System.out.println("[ApiServer] SMS code for " + mobile + ": " + code);
        return null;
    }

    private Object login(Request req, Store.User ignored) {
        String mobile = req.required("mobile", "手机号");
        String code = req.required("code", "验证码");
        if (!store.useSmsCode(mobile, code)) {
            throw new ApiError(STATE_FAIL, "验证码错误");
        }
        Store.User user = store.userForMobile(mobile);
        String token = store.newSession(user);
        return Json.obj("uid", user.uid, "nickname", user.nickname, "avatar", user.avatar,
                "umeng_id", user.umengId, "umeng_pw", user.umengPw, "token", token,
                "company_name", user.companyName, "realname", user.realname, "role", user.role,
                "tags", user.tags);
    }

    private static int unreadNotices(Store.User user) {
        int count = 0;
        for (Map<String, Object> notice : user.notices) {
            if ("0".equals(notice.get("is_read"))) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.startsWith(PREFIX + "files/")) {
                serveFile(exchange, path.substring(PREFIX.length() + 6));
                return;
            }
            Route route = path.startsWith(PREFIX)
                    ? routes.get(exchange.getRequestMethod() + " " + path.substring(PREFIX.length())) : null;
            if (route == null) {
                status = 404;
                body = Json.fail(404, "no such API: " + exchange.getRequestMethod() + " " + path);
            } else {
                body = answer(route, Request.parse(exchange, path.substring(PREFIX.length())));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = Json.fail(500, "server error: " + e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An uploaded file as the URL that saveUpload gave names it. */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = store.uploads.get(name);
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    private synchronized String answer(Route route, Request request) {
        Store.User user = store.userByToken(request.token);
        if (!route.open && user == null) {
            return Json.fail(STATE_NO_LOGIN, "未登录或登录已过期");
        }
        try {
            return Json.ok(route.msg, route.handler.handle(request, user));
        } catch (ApiError e) {
            return Json.fail(e.state, e.getMessage());
        }
    }
}
