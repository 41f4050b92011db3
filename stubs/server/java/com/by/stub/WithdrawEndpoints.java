package com.by.stub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend: the withdrawal endpoints (Alipay account, balances, withdrawals and their
 * records, operator rebates, exchange records). Amounts are strings with two decimals.
 */
final class WithdrawEndpoints {

    private static final int PAGE_SIZE = 10;

    private WithdrawEndpoints() {
    }

    static void register(StubServer server) {
        Map<String, Object> state = server.section("withdraw");
        server.register("/api/withdraw/bindInfoZfb", request -> UserEndpoints.signedIn(server, request, user -> {
            Map<String, Object> sms = SettingsEndpoints.map(server.section("user"), "sms");
            Object code = sms.get(user.get("mobile"));
            if (code == null || !code.equals(request.param("code"))) {
                return StubServer.error("1", "验证码错误");
            }
            if (request.param("realname").trim().isEmpty() || request.param("account").trim().isEmpty()) {
                return StubServer.error("1", "请填写姓名和账号");
            }
            sms.remove(user.get("mobile"));
            user.put("realname", request.param("realname").trim());
            user.put("withdraw_to", request.param("account").trim());
            return StubServer.ok(new LinkedHashMap<>());
        }));
        server.register("/api/withdraw/info", request -> UserEndpoints.signedIn(server, request, user -> {
            String type = "jifenbao".equals(request.param("type")) ? "jifenbao" : "money";
            Map<String, Object> account = account(state, user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", account.get(type));
            data.put("withdrawing", account.get(type + "_withdrawing"));
            data.put("account", user.get("withdraw_to"));
            data.put("realname", user.getOrDefault("realname", ""));
            data.put("wx_number", user.get("wx_number"));
            data.put("rule", state.get("rule"));
            data.put("fee", state.get("fee"));
            return StubServer.ok(data);
        }));
        server.register("/api/withdraw/withdraw", request -> UserEndpoints.signedIn(server, request, user -> {
            String type = "jifenbao".equals(request.param("type")) ? "jifenbao" : "money";
            String to = (String) ("wx".equals(request.param("pay_type")) ? user.get("wx_number") : user.get("withdraw_to"));
            if (to == null || to.isEmpty()) {
                return StubServer.error("1", "请先绑定提现账号");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(request.param("money").trim());
            } catch (NumberFormatException e) {
                return StubServer.error("1", "请输入正确的金额");
            }
            Map<String, Object> account = account(state, user);
            BigDecimal balance = new BigDecimal((String) account.get(type));
            if (money.signum() <= 0) {
                return StubServer.error("1", "请输入正确的金额");
            }
            if (money.compareTo(BigDecimal.ONE) < 0) {
                return StubServer.error("1", "每次提现不少于1元");
            }
            if (money.compareTo(balance) > 0) {
                return StubServer.error("1", "余额不足");
            }
            account.put(type, amount(type, balance.subtract(money)));
            account.put(type + "_withdrawing", amount(type, new BigDecimal((String) account.get(type + "_withdrawing")).add(money)));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("uid", user.get("uid"));
            record.put("type", type);
            record.put("money", amount(type, money));
            record.put("status", "审核中");
            record.put("account", to);
            record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            records(state, "records").add(0, record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", account.get(type));
            return StubServer.ok(data);
        }));
        server.register("/api/withdraw/withdrawList", request -> UserEndpoints.signedIn(server, request, user ->
                StubServer.ok(StubServer.page(mine(state, "records", user), request.intParam("page", 1), PAGE_SIZE))));
        server.register("/api/withdraw/fanyongList", request -> UserEndpoints.signedIn(server, request, user ->
                StubServer.ok(mine(state, "fanyong", user))));
        server.register("/api/exchange/record", request -> UserEndpoints.signedIn(server, request, user ->
                StubServer.ok(mine(state, "exchange_records", user))));
    }

    /** The user's balances; a new user starts at zero. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(Map<String, Object> state, Map<String, Object> user) {
        return (Map<String, Object>) SettingsEndpoints.map(state, "accounts").computeIfAbsent((String) user.get("uid"), uid -> {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("money", "0.00");
            account.put("money_withdrawing", "0.00");
            account.put("jifenbao", "0");
            account.put("jifenbao_withdrawing", "0");
            return account;
        });
    }

    private static String amount(String type, BigDecimal value) {
        return value.setScale("jifenbao".equals(type) ? 0 : 2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> state, String key) {
        return (List<Map<String, Object>>) state.get(key);
    }

    private static List<Map<String, Object>> mine(Map<String, Object> state, String key, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records(state, key)) {
            if (record.get("uid").equals(user.get("uid"))) {
                list.add(record);
            }
        }
        return list;
    }
}
