package com.by.live.bylivesdk.lvb.camerapush;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.live.bylivesdk.utils.LiveInitUtli;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The broadcast screen as the anchor reaches it (开播 -> host info -> CameraPusherActivity), and lookups. */
final class PusherScreen {

    private PusherScreen() {
    }

    /** The signed-in anchor (uid 1001) with avatar and last cover set, permissions granted. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> anchor(StubServer server) {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> host = com.by.live.bylivesdk.haitangyoupinLive.LiveTests.host(server, "1001");
        host.put("avatar", server.url() + "/a.png");
        host.put("last_live_img", server.url() + "/cover.png");
        ((Map<String, Object>) ((Map<String, Object>) server.section("user")).get("tokens")).put("t1", "1001");
        SharedPreferencesUtils.put(app, "TOKEN", "t1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        return host;
    }

    /** The controller of the screen open() opened last. */
    private static ActivityController<CameraPusherActivity> controller;

    /** Opens the screen through LiveInitUtli.getHostInfo() and waits for its room. */
    static CameraPusherActivity open() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LiveInitUtli.getInstance(from).getHostInfo();
        final Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(CameraPusherActivity.class, next[0]).setup();
        CameraPusherActivity activity = controller.get();
        TestServer.waitFor(() -> !activity.getStreamid().isEmpty());
        return activity;
    }

    /** Ends the screen open() opened, unless its test did: no pusher screen (its window, chat socket, EventBus
     * subscription) outlives its test to run into the next one. */
    static void close() {
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view under root showing text (or hint). */
    static View find(View root, String text) {
        if (root instanceof TextView && (text.equals(String.valueOf(((TextView) root).getText()))
                || root instanceof EditText && text.equals(String.valueOf(((EditText) root).getHint())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> room(StubServer server, String streamId) {
        for (Map<String, Object> room : (List<Map<String, Object>>) ((Map<String, Object>) server.section("live")).get("rooms")) {
            if (streamId.equals(room.get("stream_id"))) {
                return room;
            }
        }
        return null;
    }
}
