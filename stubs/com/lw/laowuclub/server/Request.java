// Stand-in for the app's API server (not in the repository): one parsed request (query, form and
// multipart fields in one map, uploaded files apart).
package com.lw.laowuclub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    final String path;
    final String token;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<Upload>> files = new LinkedHashMap<>();

    static final class Upload {
        final String filename;
        final String contentType;
        final byte[] data;

        Upload(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private Request(String path, String token) {
        this.path = path;
        this.token = token;
    }

    static Request parse(HttpExchange exchange, String path) throws IOException {
        Request request = new Request(path, exchange.getRequestHeaders().getFirst("token"));
        request.parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            request.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) {
                request.parseMultipart(body, m.group(1));
            }
        }
        return request;
    }

    String param(String name) {
        return params.get(name);
    }

    /** The page asked for, counted from 1. */
    int page() {
        String page = params.get("page");
        return page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    /** The first file uploaded under name, or an error answer. */
    Upload file(String name) {
        List<Upload> list = files.get(name);
        if (list == null || list.isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "请选择图片");
        }
        return list.get(0);
    }

    /** The trimmed value, or an error answer (state 0) naming the missing field. */
    String required(String name, String label) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.STATE_FAIL, "请输入" + label);
        }
        return value.trim();
    }

    private void parseUrlEncoded(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    /**
     * A plain boundary split. ISO-8859-1 maps bytes to chars one to one, so the part bodies keep
     * their exact bytes; text fields are then read as UTF-8.
     */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher filename = FILENAME.matcher(headers);
            if (filename.find()) {
                Matcher type = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
                Upload upload = new Upload(filename.group(1), type.find() ? type.group(1) : null, data);
                List<Upload> list = files.get(name.group(1));
                if (list == null) {
                    list = new ArrayList<>();
                    files.put(name.group(1), list);
                }
                list.add(upload);
            } else {
                params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
