package com.by.stub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the 我的 tab (earnings, orders, fans) of the signed-in user. Fans are the users
 * whose referrer is the user (direct) or one of those (indirect); team orders are their orders. The
 * balance is the withdrawal account's.
 */
final class MyselfEndpoints {

    private static final String[] PLATFORMS = {"tb", "jd", "pdd"};
    private static final int PAGE_SIZE = 10;

    private MyselfEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(StubServer server) {
        Map<String, Object> state = server.section("myself");
        List<Map<String, Object>> orders = (List<Map<String, Object>>) state.get("orders");
        List<Map<String, Object>> fans = UserEndpoints.users(server.section("user"));
        List<Object> levels = (List<Object>) state.get("levels");

        server.register("/api/myself/profit", request -> UserEndpoints.signedIn(server, request, user -> {
            Map<String, Object> profit = profit(state, user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ljygsy", sum(profit, "sum_price"));
            data.put("one_txt", "今日预估");
            data.put("one_numer", sum(profit, "today_payment"));
            data.put("two_txt", "本月预估");
            data.put("two_numer", sum(profit, "thismonth_settlement"));
            data.put("three_txt", "上月结算");
            data.put("three_numer", sum(profit, "last_month_Settlement"));
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            int all = 0;
            int thisMonth = 0;
            for (Map<String, Object> order : orders) {
                if (user.get("uid").equals(order.get("uid"))) {
                    all++;
                    thisMonth += String.valueOf(order.get("create_time")).startsWith(month) ? 1 : 0;
                }
            }
            data.put("benyue_order_num", String.valueOf(thisMonth));
            data.put("all_order_num", String.valueOf(all));
            data.put("balance", WithdrawEndpoints.account(server.section("withdraw"), user).get("money"));
            data.put("balance_des", "可提现余额(元)");
            data.put("exchange_gold", profit.get("exchange_gold"));
            data.put("exchange_gold_des", "我的积分");
            data.put("help", state.get("help"));
            return StubServer.ok(data);
        }));

        server.register("/api/myself/profitDetail", request -> UserEndpoints.signedIn(server, request, user -> {
            Map<String, Object> profit = profit(state, user);
            Object figures = profit.get(request.param("platform"));
            if (figures == null) {
                return StubServer.error("1", "未知平台");
            }
            Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) figures);
            for (String platform : PLATFORMS) {
                data.put(platform + "_sum_price", ((Map<String, Object>) profit.get(platform)).get("sum_price"));
            }
            data.put("remind", state.get("remind"));
            return StubServer.ok(data);
        }));

        server.register("/api/myself/orderList", request -> UserEndpoints.signedIn(server, request, user -> {
            List<String> owners = new ArrayList<>();
            if ("2".equals(request.param("scope"))) {
                for (Map<String, Object> fan : team(fans, (String) user.get("uid"), null)) {
                    owners.add((String) fan.get("uid"));
                }
            } else {
                owners.add((String) user.get("uid"));
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if (owners.contains(order.get("uid"))
                        && ("all".equals(request.param("status")) || request.param("status").equals(order.get("status")))
                        && ("0".equals(request.param("type")) || request.param("type").equals(order.get("type")))
                        && (request.param("category").isEmpty() || request.param("category").equals(order.get("category")))
                        && String.valueOf(order.get("title")).contains(request.param("keyword"))
                        && String.valueOf(order.get("create_time")).startsWith(request.param("times"))) {
                    found.add(order);
                }
            }
            found.sort(Comparator.comparing(order -> String.valueOf(order.get("create_time")), Comparator.reverseOrder()));
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE_SIZE)));
        }));

        server.register("/api/myself/fansInfo", request -> UserEndpoints.signedIn(server, request, user -> {
            String uid = (String) user.get("uid");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all", String.valueOf(team(fans, uid, null).size()));
            data.put("zhitui", String.valueOf(team(fans, uid, "zhitui").size()));
            data.put("jiantui", String.valueOf(team(fans, uid, "jiantui").size()));
            Map<String, Object> referrer = UserEndpoints.byUid(server, String.valueOf(user.get("referrer")));
            if (referrer != null) {
                Map<String, Object> shown = new LinkedHashMap<>();
                for (String key : new String[]{"nickname", "avatar", "mobile", "wx_number"}) {
                    shown.put(key, referrer.get(key));
                }
                data.put("referrer", shown);
            }
            data.put("levels", levels);
            return StubServer.ok(data);
        }));

        server.register("/api/myself/fansList", request -> UserEndpoints.signedIn(server, request, user -> {
            List<Map<String, Object>> found = new ArrayList<>();
            int sortType = request.intParam("sort_type", 1);
            int position = request.intParam("sort_position", 0);
            for (Map<String, Object> fan : team(fans, (String) user.get("uid"), request.param("fans_type"))) {
                boolean levelMatches = sortType != 4 || position == 0 || String.valueOf(position).equals(fan.get("level"));
                boolean keywordMatches = String.valueOf(fan.get("nickname")).contains(request.param("keyword"))
                        || String.valueOf(fan.get("mobile")).contains(request.param("keyword"));
                if (levelMatches && keywordMatches) {
                    Map<String, Object> row = new LinkedHashMap<>(fan);
                    row.put("level_name", levels.get(Integer.parseInt(String.valueOf(fan.get("level")))));
                    found.add(row);
                }
            }
            Comparator<Map<String, Object>> order;
            if (sortType == 2) {
                order = Comparator.comparing(fan -> new BigDecimal(String.valueOf(fan.get("commission"))));
            } else if (sortType == 3) {
                order = Comparator.comparing(fan -> Integer.parseInt(String.valueOf(fan.get("order_num"))));
            } else {
                order = Comparator.comparing(fan -> String.valueOf(fan.get("reg_time")));
            }
            // descending: 2/1 佣金降序, 3/3 订单降序, 1/0 综合 and 1/1 最新注册; the others ascending
            boolean descending = (sortType == 2 && position == 1) || (sortType == 3 && position == 3)
                    || (sortType == 1 && position != 2) || sortType == 4;
            found.sort(descending ? order.reversed() : order);
            return StubServer.ok(StubServer.list(StubServer.page(found, request.intParam("page", 1), PAGE_SIZE)));
        }));
    }

    /** The fans of uid: zhitui (direct), jiantui (fans of direct fans), or both. */
    private static List<Map<String, Object>> team(List<Map<String, Object>> fans, String uid, String fansType) {
        List<Map<String, Object>> direct = new ArrayList<>();
        List<Map<String, Object>> indirect = new ArrayList<>();
        for (Map<String, Object> fan : fans) {
            if (uid.equals(fan.get("referrer"))) {
                direct.add(fan);
            }
        }
        for (Map<String, Object> fan : fans) {
            for (Map<String, Object> one : direct) {
                if (one.get("uid").equals(fan.get("referrer"))) {
                    indirect.add(fan);
                }
            }
        }
        if ("zhitui".equals(fansType)) {
            return direct;
        }
        if ("jiantui".equals(fansType)) {
            return indirect;
        }
        direct.addAll(indirect);
        return direct;
    }

    /** The user's earnings and points; zeros for a user without any. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> profit(Map<String, Object> state, Map<String, Object> user) {
        Map<String, Object> profits = (Map<String, Object>) state.get("profits");
        Map<String, Object> profit = (Map<String, Object>) profits.get(user.get("uid"));
        if (profit == null) {
            profit = new LinkedHashMap<>();
            profit.put("exchange_gold", "0");
            for (String platform : PLATFORMS) {
                Map<String, Object> figures = new LinkedHashMap<>();
                for (String key : new String[]{"sum_price", "withdraw", "unliquidated", "credit3", "last_month_Settlement",
                        "thismonth_settlement", "last_month_payment", "today_payment", "today_payment_share",
                        "yesterday_payment", "yesterday_share"}) {
                    figures.put(key, "0.00");
                }
                profit.put(platform, figures);
            }
            profits.put((String) user.get("uid"), profit);
        }
        return profit;
    }

    @SuppressWarnings("unchecked")
    private static String sum(Map<String, Object> profit, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (String platform : PLATFORMS) {
            total = total.add(new BigDecimal(String.valueOf(((Map<String, Object>) profit.get(platform)).get(key))));
        }
        return total.setScale(2).toPlainString();
    }
}
