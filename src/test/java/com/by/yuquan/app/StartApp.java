/*
 * Starts StubServer and the chat server, re-runs the application's onCreate so it reads the
 * addresses TestServer stored, then opens MainTabAcitivity and clicks each of its four tabs in
 * turn. For each tab it waits about a second, prints the visible text of the screen shown and
 * renders that screen into a PNG under target. The run thus gives a text and picture snapshot of
 * every tab.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.stub.ChatServer;
import com.by.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the stand-in backend on 127.0.0.1, the app pointed at it through its
 * settings, MainTabAcitivity launched; prints each tab's visible text and saves it as
 * target/tab-N.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        System.out.println("stand-in backend at " + server.url());
        // The chat address preference is stored before onCreate runs below, so the app starts with
        // both addresses in place.
        ChatServer chat = TestServer.startChat(server);
        System.out.println("stand-in chat at " + chat.url());
        RuntimeEnvironment.getApplication().onCreate(); // the app starts with the stored server choice
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        int[] tabs = {R.id.tab_home, R.id.tab_video, R.id.tab_live, R.id.tab_myself};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            View shown = root;
            // getNextStartedActivity removes the intent it returns, so each tab sees only what its
            // own click started.
            Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (started != null) { // a tab that opens a screen of its own: show that screen
                shown = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get().getWindow().getDecorView();
            }
            // Fifty rounds of idling with 20 ms sleeps, about one second, let network answers from
            // background threads reach the main looper and fill the screen before it is read.
            for (int n = 0; n < 50; n++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            StringBuilder text = new StringBuilder();
            collect(shown, text);
            System.out.println("== tab " + ((TextView) activity.findViewById(tabs[i])).getText() + " ==");
            System.out.println(text.toString().trim());
            save(shown, new File("target/tab-" + i + ".png"));
        }
        chat.stop();
        server.stop();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown also checks every ancestor, so a child of a hidden container is skipped even if
        // it is itself VISIBLE.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        // Empty TextViews are left out, and each text is followed by " | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // A view that was never laid out has width and height 0. A 480 by 800 bitmap is used then,
        // so createBitmap never gets a zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // GraphicsMode NATIVE on the class lets draw() render real pixels. The target directory
        // must already exist for FileOutputStream to open the file.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
