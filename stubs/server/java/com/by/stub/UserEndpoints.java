package com.by.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in backend: the user endpoints. Sign-in by mobile number and SMS code: the code is kept
 * in state (and printed) instead of being texted; a right code signs in, or signs up, and gives
 * a token that the token header names later. The user's info carries user_sig, the signature
 * that the app logs in to the IM service with.
 */
final class UserEndpoints {

    private static final Random RANDOM = new Random();

    private UserEndpoints() {
    }

    static void register(StubServer server) {
        Map<String, Object> state = server.section("user");
        server.register("/api/user/smsCode", request -> {
            String mobile = request.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return StubServer.error("1", "请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            sms(state).put(mobile, code);
            System.out.println("[stand-in SMS] " + mobile + " (" + request.param("type") + "): " + code);
            return StubServer.ok(null);
        });
        server.register("/api/user/mobileLogin", request -> {
            String mobile = request.param("mobile");
            String code = sms(state).get(mobile);
            if (code == null || !code.equals(request.param("code"))) {
                return StubServer.error("1", "验证码错误");
            }
            sms(state).remove(mobile);
            Map<String, Object> user = find(state, "mobile", mobile);
            if (user == null) {
                user = new LinkedHashMap<>();
                String uid = (String) state.get("next_uid");
                state.put("next_uid", String.valueOf(Integer.parseInt(uid) + 1));
                user.put("uid", uid);
                user.put("mobile", mobile);
                user.put("nickname", "");
                user.put("avatar", "");
                user.put("invite_code", "YQ" + uid);
                user.put("lv", "普通会员");
                user.put("lv_logo", "");
                user.put("team_level", "V0");
                user.put("isTopLevel", "0");
                user.put("pay_password", "0");
                user.put("wx_number", "");
                user.put("withdraw_to", "");
                users(state).add(user);
            }
            user.putIfAbsent("user_sig", UUID.randomUUID().toString()); // the IM service's signature
            String token = UUID.randomUUID().toString();
            tokens(state).put(token, (String) user.get("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            return StubServer.ok(data);
        });
        server.register("/api/user/info", request -> signedIn(server, request, StubServer::ok));
    }

    interface UserAction {
        Object handle(Map<String, Object> user) throws Exception;
    }

    /** Runs action for the request's signed-in user; an error answer without one. */
    static Object signedIn(StubServer server, StubServer.Request request, UserAction action) throws Exception {
        Map<String, Object> user = user(server, request);
        return user == null ? StubServer.error("1", "请先登录") : action.handle(user);
    }

    /** The user the request's token names, or null. */
    static Map<String, Object> user(StubServer server, StubServer.Request request) {
        Map<String, Object> state = server.section("user");
        String uid = request.token == null ? null : tokens(state).get(request.token);
        return uid == null ? null : find(state, "uid", uid);
    }

    /** The user of uid, or null. */
    static Map<String, Object> byUid(StubServer server, String uid) {
        return find(server.section("user"), "uid", uid);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(Map<String, Object> state, String key, String value) {
        for (Map<String, Object> user : users(state)) {
            if (value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> users(Map<String, Object> state) {
        return (List<Map<String, Object>>) state.get("users");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> sms(Map<String, Object> state) {
        return (Map<String, String>) state.get("sms");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> tokens(Map<String, Object> state) {
        return (Map<String, String>) state.get("tokens");
    }
}
