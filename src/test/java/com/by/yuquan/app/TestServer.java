package com.by.yuquan.app;

import com.by.stub.ChatServer;
import com.by.stub.StubServer;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the stand-in backend and points the app at it through SettingIpActivity's preferences
 * (ip_state 3 = custom, ip_zdy_url), as the app reads them at start.
 */
public final class TestServer {

    private TestServer() {
    }

    public static StubServer start() throws Exception {
        StubServer server = new StubServer().start();
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", server.url());
        app.initUrl();
        // ButterKnife's clicks reopen only when the main looper runs its re-enable; a test that
        // ended before that would leave every later ButterKnife click shut.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** Starts the chat stand-in beside the backend and points the app at it (the chat preference). */
    public static ChatServer startChat(StubServer backend) throws Exception {
        ChatServer chat = new ChatServer(backend).start();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_chat_url", chat.url());
        return chat;
    }

    /** Idles the main looper until `done` holds (callbacks arrive from OkHttp's threads). */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
