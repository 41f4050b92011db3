package com.by.stub;

/**
 * Stand-in backend: the user endpoints.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StubServer server) {
    }
}
