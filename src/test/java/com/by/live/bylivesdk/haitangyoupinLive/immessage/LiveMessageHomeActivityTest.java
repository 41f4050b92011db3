/*
 * Tests the IM message screens over a stubbed IM SDK. Other users send texts before sign-in. Then
 * the test checks the signed-in user's conversation list, unread counts, chat history paging and
 * replies, and shows that a second user sees only their own conversations. Sign-in goes through
 * the app and is done when the IM open-state preference reads "1". Signing out clears that
 * preference, and sends then fail.
 */
package com.by.live.bylivesdk.haitangyoupinLive.immessage;

import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.nextStarted;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.row;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.rows;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.by.live.bylivesdk.R;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LiveMessageHomeActivityTest {

    /**
     * A callback that ignores its result, for logins whose outcome the tests don't check.
     */
    private static final V2TIMCallback DONE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /** Another user, `from`, sends texts "prefix1".."prefixN" to `to`: the input waiting for `to`. */
    private static void receive(String from, String to, String prefix, int count) {
        // The sender logs in as from, so each text that follows is sent by that user to to.
        V2TIMManager.getInstance().login(from, "sig-" + from, DONE);
        for (int i = 1; i <= count; i++) {
            V2TIMManager.getInstance().sendC2CTextMessage(prefix + i, to, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage message) {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        // Runs what the sends posted to the main looper, so their callbacks have run before the
        // caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Signs mobile in through the app and waits for its IM login. */
    private static void signIn(StubServer server, String mobile) throws Exception {
        SignedIn.throughApp(server, mobile);
        TestServer.waitFor(() -> "1".equals(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "by_im_openstate", "")));
    }

    private static View home() {
        return Robolectric.buildActivity(LiveMessageHomeActivity.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void signedInUserReadsAndAnswersTheirConversationsAndOnlyTheirs() throws Exception {
        StubServer server = TestServer.start();
        // 1001 gets 2 texts from 2001, then 35 from 2002. The later sender leads the list, and
        // each row shows its last text and unread count.
        receive("2001", "1001", "你好", 2);
        receive("2002", "1001", "m", 35);
        signIn(server, "13800000000"); // user 1001
        View home = home();
        RecyclerView conversations = rows(home, R.id.recycler_view, 2);
        assertEquals(2, conversations.getAdapter().getItemCount());
        assertEquals("2002", text(row(conversations, 0), R.id.useer_name));
        assertEquals("m35", text(row(conversations, 0), R.id.last_message));
        assertEquals("35", text(row(conversations, 0), R.id.message_num_text));
        assertEquals("你好2", text(row(conversations, 1), R.id.last_message));
        assertEquals("2", text(row(conversations, 1), R.id.message_num_text));
        // Opening 2001's chat passes that user's id. After the list refreshes, that row's unread
        // badge is hidden.
        row(conversations, 1).performClick();
        assertEquals("2001", nextStarted().getStringExtra("userId"));
        ShadowLooper.idleMainLooper();
        rows(home, R.id.recycler_view, 2);
        assertEquals(View.GONE, row(conversations, 1).findViewById(R.id.message_rela).getVisibility());

        // 2002's history pages back from the newest 30; a reply goes out and leads the list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMessageDetailListActivity.class).putExtra("userId", "2002");
        // Of the 35 texts, the first page holds the newest 30, m6 to m35. They follow a row 0 that
        // is not a message, so the list has 31 rows in all.
        LiveMessageDetailListActivity chat = Robolectric.buildActivity(LiveMessageDetailListActivity.class, intent).setup().get();
        RecyclerView messages = rows(chat.getWindow().getDecorView(), R.id.recycler_view, 31);
        assertEquals(31, messages.getAdapter().getItemCount());
        assertEquals("m6", text(row(messages, 1), R.id.user_message_content));
        // A 600 px layout makes the list longer than its view. The listener kept in that
        // RecyclerView field is then called by hand with an idle state, which loads the 5 older
        // texts and gives 36 rows with m1 first.
        messages.layout(0, 0, 1080, 600);
        Field scroll = RecyclerView.class.getDeclaredField("mScrollListener");
        scroll.setAccessible(true);
        ((RecyclerView.OnScrollListener) scroll.get(messages)).onScrollStateChanged(messages, RecyclerView.SCROLL_STATE_IDLE);
        rows(chat.getWindow().getDecorView(), R.id.recycler_view, 36);
        assertEquals("m1", text(row(messages, 1), R.id.user_message_content));
        // Sending with an empty input adds nothing. The typed reply is appended as row 36 and
        // scrolled into view before its text is read, and it becomes the last message of 2002's
        // conversation on the home list.
        chat.findViewById(R.id.send_text).performClick();
        assertEquals(36, messages.getAdapter().getItemCount());
        ((EditText) chat.findViewById(R.id.message_edit)).setText("收到");
        chat.findViewById(R.id.send_text).performClick();
        rows(chat.getWindow().getDecorView(), R.id.recycler_view, 37);
        messages.scrollToPosition(36);
        rows(chat.getWindow().getDecorView(), R.id.recycler_view, 37);
        assertEquals("收到", text(row(messages, 36), R.id.self_message_content));
        rows(home, R.id.recycler_view, 2);
        assertEquals("收到", text(row(conversations, 0), R.id.last_message));

        // signed out, nothing goes out; another user sees their own conversations only
        SignedIn.signOut();
        // Signing out clears the open-state flag. A send from the chat that is still open then
        // only shows the not-logged-in toast.
        assertEquals("", SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "by_im_openstate", ""));
        ((EditText) chat.findViewById(R.id.message_edit)).setText("还在吗");
        chat.findViewById(R.id.send_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast());
        // 2003 writes to 1002, and signing in with a new mobile creates user 1002, whose fresh
        // home lists only that one conversation.
        receive("2003", "1002", "新人", 1);
        signIn(server, "13900000002"); // signs up as user 1002
        RecyclerView others = rows(home(), R.id.recycler_view, 1);
        assertEquals(1, others.getAdapter().getItemCount());
        assertEquals("2003", text(row(others, 0), R.id.useer_name));
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aConversationWithoutALastMessageShowsNoText() throws Exception {
        // as the SDK gives one whose messages are gone; the stand-in keeps text messages only
        Constructor<V2TIMConversation> conversation = V2TIMConversation.class.getDeclaredConstructor(String.class, int.class, V2TIMMessage.class);
        // The constructor is not public, so reflection builds a conversation with id 2004, type 0
        // and a null last message. It is added to the adapter directly, with no server involved.
        conversation.setAccessible(true);
        View home = home();
        RecyclerView conversations = home.findViewById(R.id.recycler_view);
        ((BaseQuickAdapter) conversations.getAdapter()).addData(Collections.singletonList(conversation.newInstance("2004", 0, null)));
        rows(home, R.id.recycler_view, 1);
        assertEquals("2004", text(row(conversations, 0), R.id.useer_name));
        // A null last message gives an empty text, not a crash.
        assertEquals("", text(row(conversations, 0), R.id.last_message));
    }
}
