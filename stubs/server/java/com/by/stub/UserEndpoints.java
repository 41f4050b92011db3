package com.by.stub;

/**
 * Stand-in backend: the user endpoints.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StubServer server) {
    }

    /** The user the request's token names, or null. */
    @SuppressWarnings("unchecked")
    static java.util.Map<String, Object> user(StubServer server, StubServer.Request request) {
        java.util.Map<String, Object> state = server.section("user");
        Object uid = request.token == null ? null : ((java.util.Map<String, Object>) state.get("tokens")).get(request.token);
        for (java.util.Map<String, Object> user : (java.util.List<java.util.Map<String, Object>>) state.get("users")) {
            if (uid != null && uid.equals(user.get("uid"))) {
                return user;
            }
        }
        return null;
    }
}
