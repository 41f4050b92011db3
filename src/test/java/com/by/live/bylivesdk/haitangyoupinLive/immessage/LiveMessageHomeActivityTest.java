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
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LiveMessageHomeActivityTest {

    private static final V2TIMCallback DONE = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /** `from` sends texts "prefix1".."prefixN" to `to`, then `to` signs in. */
    private static void receive(String from, String to, String prefix, int count) {
        V2TIMManager.getInstance().login(from, "", DONE);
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
        V2TIMManager.getInstance().login(to, "", DONE);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void conversationsShowLastMessageAndUnreadUntilOpened() throws Exception {
        receive("peerA", "meA", "你好", 2);
        LiveMessageHomeActivity home = Robolectric.buildActivity(LiveMessageHomeActivity.class).setup().get();
        RecyclerView list = rows(home.getWindow().getDecorView(), R.id.recycler_view, 1);
        assertEquals("peerA", text(row(list, 0), R.id.useer_name));
        assertEquals("你好2", text(row(list, 0), R.id.last_message));
        assertEquals("2", text(row(list, 0), R.id.message_num_text));

        row(list, 0).performClick();
        assertEquals("peerA", nextStarted().getStringExtra("userId"));
        ShadowLooper.idleMainLooper();
        rows(home.getWindow().getDecorView(), R.id.recycler_view, 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.message_rela).getVisibility());
    }

    @Test
    public void conversationPagesBackAndSendsIntoTheList() throws Exception {
        receive("peerB", "meB", "m", 35);
        LiveMessageHomeActivity home = Robolectric.buildActivity(LiveMessageHomeActivity.class).setup().get();
        RecyclerView conversations = rows(home.getWindow().getDecorView(), R.id.recycler_view, 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMessageDetailListActivity.class).putExtra("userId", "peerB");
        LiveMessageDetailListActivity chat = Robolectric.buildActivity(LiveMessageDetailListActivity.class, intent).setup().get();
        RecyclerView messages = rows(chat.getWindow().getDecorView(), R.id.recycler_view, 31);
        assertEquals(31, messages.getAdapter().getItemCount());
        assertEquals("m6", text(row(messages, 1), R.id.user_message_content));

        messages.layout(0, 0, 1080, 600);
        Field scroll = RecyclerView.class.getDeclaredField("mScrollListener");
        scroll.setAccessible(true);
        ((RecyclerView.OnScrollListener) scroll.get(messages)).onScrollStateChanged(messages, RecyclerView.SCROLL_STATE_IDLE);
        rows(chat.getWindow().getDecorView(), R.id.recycler_view, 36);
        assertEquals("m1", text(row(messages, 1), R.id.user_message_content));

        chat.findViewById(R.id.send_text).performClick();
        assertEquals(36, messages.getAdapter().getItemCount());
        ((EditText) chat.findViewById(R.id.message_edit)).setText("收到");
        chat.findViewById(R.id.send_text).performClick();
        rows(chat.getWindow().getDecorView(), R.id.recycler_view, 37);
        messages.scrollToPosition(36);
        rows(chat.getWindow().getDecorView(), R.id.recycler_view, 37);
        assertEquals("收到", text(row(messages, 36), R.id.self_message_content));
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.message_edit));

        rows(home.getWindow().getDecorView(), R.id.recycler_view, 1);
        assertEquals("收到", text(row(conversations, 0), R.id.last_message));
    }
}
