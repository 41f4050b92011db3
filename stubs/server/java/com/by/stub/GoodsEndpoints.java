package com.by.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the goods endpoints (detail, Kaola detail, collect). Goods live in
 * seed.json "goods" -> "items"; collect marks per user in "goods" -> "collects".
 */
final class GoodsEndpoints {

    private GoodsEndpoints() {
    }

    static void register(StubServer server) {
        server.register("/api/goods/detail", request -> detail(server, request, find(server, request.param("id"))));
        server.register("/api/goods/kaolaDetail", request -> {
            Map<String, Object> good = find(server, request.param("id"));
            if (good == null || !"51".equals(good.get("type"))) {
                return StubServer.error("404", "商品不存在");
            }
            // mall-only goods: the app shows them on the mall's web page
            return "1".equals(good.get("mall")) ? StubServer.error("77", "商城商品") : detail(server, request, good);
        });
        server.register("/api/goods/collect", request -> UserEndpoints.signedIn(server, request, user -> {
            if (find(server, request.param("id")) == null) {
                return StubServer.error("404", "商品不存在");
            }
            List<Object> marks = collects(server, user);
            boolean collected = !marks.remove(request.param("id"));
            if (collected) {
                marks.add(request.param("id"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("collected", collected ? "1" : "0");
            return StubServer.ok(data);
        }));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(StubServer server) {
        return (List<Map<String, Object>>) ((Map<String, Object>) server.section("goods")).get("items");
    }

    static Map<String, Object> find(StubServer server, String id) {
        for (Map<String, Object> good : items(server)) {
            if (good.get("origin_id").equals(id)) {
                return good;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> collects(StubServer server, Map<String, Object> user) {
        Map<String, Object> all = (Map<String, Object>) ((Map<String, Object>) server.section("goods")).get("collects");
        return (List<Object>) all.computeIfAbsent((String) user.get("uid"), key -> new ArrayList<>());
    }

    private static Object detail(StubServer server, StubServer.Request request, Map<String, Object> good) {
        if (good == null) {
            return StubServer.error("404", "商品不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>(good);
        Map<String, Object> user = UserEndpoints.user(server, request);
        boolean collected = user != null && collects(server, user).contains(good.get("origin_id"));
        data.put("collected", collected ? "1" : "0");
        data.put("download_url", ((Map<?, ?>) server.section("goods")).get("download_url"));
        return StubServer.ok(data);
    }
}
