package com.by.stub;

/**
 * Stand-in backend: the myself endpoints.
 */
final class MyselfEndpoints {

    private MyselfEndpoints() {
    }

    static void register(StubServer server) {
    }
}
