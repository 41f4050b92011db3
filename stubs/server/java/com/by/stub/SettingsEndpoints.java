package com.by.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in backend: the settings endpoints (agreements, customer service, privacy, profile,
 * passwords, message reminders, the app's newest version).
 */
final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void register(StubServer server) {
        Map<String, Object> state = server.section("settings");
        server.register("/api/myself/getSecret", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("secret", state.get("secret"));
            data.put("service", state.get("service"));
            return StubServer.ok(data);
        });
        server.register("/api/myself/getAgreement", request -> StubServer.ok(state.get("agreement")));
        server.register("/api/myself/getUserEqCenter", request -> {
            Object level = map(state, "levels").get(request.param("lv"));
            return level == null ? StubServer.error("1", "等级不存在") : StubServer.ok(level);
        });
        server.register("/api/myself/userServiceQrcode", request -> StubServer.ok(state.get("customer_service")));
        server.register("/api/myself/getPrivacySettings", request -> UserEndpoints.signedIn(server, request, user -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("if_show_user", user.getOrDefault("if_show_user", "1"));
            data.put("if_show_order", user.getOrDefault("if_show_order", "1"));
            return StubServer.ok(data);
        }));
        server.register("/api/myself/setPrivacySettings", request -> UserEndpoints.signedIn(server, request, user -> {
            String type = request.param("type");
            if (!"user".equals(type) && !"order".equals(type)) {
                return StubServer.error("1", "参数错误");
            }
            user.put("if_show_" + type, "1".equals(request.param("if_show")) ? "1" : "0");
            return StubServer.ok(null);
        }));
        server.register("/api/myself/changeUserInfo", request -> UserEndpoints.signedIn(server, request, user -> {
            if (!request.param("mobile").isEmpty() && !request.param("mobile").matches("1\\d{10}")) {
                return StubServer.error("1", "请输入正确的手机号");
            }
            for (String key : new String[]{"nickname", "avatar", "realname", "mobile", "label", "wx_number"}) {
                if (!request.param(key).trim().isEmpty()) {
                    user.put(key, request.param(key).trim());
                }
            }
            return StubServer.ok(user);
        }));
        server.register("/api/myself/setPassword", request -> UserEndpoints.signedIn(server, request, user -> {
            String password = request.param("password");
            if (password.length() < 6) {
                return StubServer.error("1", "密码至少6位");
            }
            if ("pay".equals(request.param("type"))) {
                user.put("pay_password", "1");
                user.put("pay_password_value", password);
            } else {
                user.put("password", password);
            }
            return StubServer.ok(null);
        }));
        server.register("/api/myself/setMsgRemind", request -> UserEndpoints.signedIn(server, request, user -> {
            user.put("msg_remind", "0".equals(user.get("msg_remind")) ? "1" : "0");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msg_remind", user.get("msg_remind"));
            return StubServer.ok(data);
        }));
        server.register("/api/app/checkUpdate", request -> {
            Map<String, Object> app = new LinkedHashMap<>(map(state, "app"));
            app.put("is_update", newer((String) app.get("version"), request.param("version")) ? "1" : "0");
            return StubServer.ok(app);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> state, String key) {
        return (Map<String, Object>) state.get(key);
    }

    /** Whether dotted version a is above b ("1.10.0" above "1.9.2"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
