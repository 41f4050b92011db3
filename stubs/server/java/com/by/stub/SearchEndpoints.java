package com.by.stub;

/**
 * Stand-in backend: the search endpoints.
 */
final class SearchEndpoints {

    private SearchEndpoints() {
    }

    static void register(StubServer server) {
    }
}
