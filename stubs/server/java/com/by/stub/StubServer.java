package com.by.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (the real server can't be had here): an HTTP server on
 * 127.0.0.1 with in-memory state seeded from seed.json. Each area registers its endpoints
 * (paths as in com.by.yuquan.base.Url) from its own *Endpoints class. Answers carry the code
 * as a string: "0" for success.
 */
public class StubServer {

    /** One endpoint: gets the request, returns the whole JSON answer. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public final String method;
        public final String path;
        public final String token;
        public final Map<String, String> params;

        Request(String method, String path, String token, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The state: seed.json's top-level sections, mutable. */
    public final Map<String, Object> data;
    /** Drops a viewer (stream, uid) from a room's chat: the chat server sets it when it starts. */
    public java.util.function.BiConsumer<String, String> kick = (stream, uid) -> { };
    /** Every request, in order, for tests. */
    public final List<Request> requests = new ArrayList<>();

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final HttpServer server;

    public StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // each area's endpoints
        UserEndpoints.register(this);
        MyselfEndpoints.register(this);
        SettingsEndpoints.register(this);
        WithdrawEndpoints.register(this);
        GoodsEndpoints.register(this);
        SearchEndpoints.register(this);
        VideoEndpoints.register(this);
        LiveEndpoints.register(this);
        LiveEndpoints.registerCustom(this);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port, for Url.BASEURL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A section of the seed data. */
    @SuppressWarnings("unchecked")
    public <T> T section(String name) {
        return (T) data.get(name);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> error(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** {"list": items} */
    public static Map<String, Object> list(List<?> items) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("list", items);
        return map;
    }

    /** Page `page` (from 1) of `items`, `size` a page. */
    public static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("token"), params);
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        Object answer;
        synchronized (this) {
            requests.add(request);
            try {
                if (endpoint == null) {
                    status = 404;
                    answer = error("404", "no such endpoint: " + path);
                } else {
                    answer = endpoint.handle(request);
                }
            } catch (Exception e) {
                status = 500;
                answer = error("500", String.valueOf(e));
            }
        }
        // An endpoint may answer raw bytes (a stored file) instead of JSON.
        byte[] body = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
