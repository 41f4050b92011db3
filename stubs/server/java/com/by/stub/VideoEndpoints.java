package com.by.stub;

/**
 * Stand-in backend: the video endpoints.
 */
final class VideoEndpoints {

    private VideoEndpoints() {
    }

    static void register(StubServer server) {
    }
}
