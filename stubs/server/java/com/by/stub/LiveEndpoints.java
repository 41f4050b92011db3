package com.by.stub;

/**
 * Stand-in backend: the live endpoints.
 */
final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register(StubServer server) {
    }
}
