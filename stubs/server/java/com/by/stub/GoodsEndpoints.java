package com.by.stub;

/**
 * Stand-in backend: the goods endpoints.
 */
final class GoodsEndpoints {

    private GoodsEndpoints() {
    }

    static void register(StubServer server) {
    }
}
