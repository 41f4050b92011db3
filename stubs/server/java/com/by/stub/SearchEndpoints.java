package com.by.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the goods search. Filters the seed goods by keyword (title) and coupon,
 * sorts by a column (seed order for "zonghe") and pages them.
 */
final class SearchEndpoints {

    private SearchEndpoints() {
    }

    static void register(StubServer server) {
        server.register("/api/goods/search", request -> {
            String keyword = request.param("keyword").trim().toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> good : GoodsEndpoints.items(server)) {
                if (String.valueOf(good.get("title")).toLowerCase().contains(keyword)
                        && (!"1".equals(request.param("is_coupon")) || number(good, "coupon") > 0)) {
                    found.add(good);
                }
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> columns = (Map<String, Object>) ((Map<String, Object>) server.section("search")).get("sort_columns");
            Object column = columns.get(request.param("sort"));
            if (column != null) {
                Comparator<Map<String, Object>> order = Comparator.comparingDouble(good -> number(good, (String) column));
                found.sort("asc".equals(request.param("order")) ? order : order.reversed());
            }
            Map<String, Object> data = StubServer.list(StubServer.page(found,
                    request.intParam("page", 1), request.intParam("page_size", 10)));
            data.put("total", String.valueOf(found.size()));
            return StubServer.ok(data);
        });
    }

    private static double number(Map<String, Object> good, String key) {
        try {
            return Double.parseDouble(String.valueOf(good.get(key)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
