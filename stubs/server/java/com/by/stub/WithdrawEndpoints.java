package com.by.stub;

/**
 * Stand-in backend: the withdraw endpoints.
 */
final class WithdrawEndpoints {

    private WithdrawEndpoints() {
    }

    static void register(StubServer server) {
    }
}
