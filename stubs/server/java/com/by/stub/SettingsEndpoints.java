package com.by.stub;

/**
 * Stand-in backend: the settings endpoints.
 */
final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void register(StubServer server) {
    }
}
