/*
 * Robolectric tests for the screen while a live is running, with viewers connected over Socket.IO.
 * setUp picks a category, presses start, runs five seconds past the countdown, joins viewer 3003
 * and waits for that viewer's welcome, so each test starts with one viewer in the room. join()
 * records each "new message", "notice" and "goods" event a socket hears into the shared heard
 * queue, as strings made of the event name and its payload. hear() takes items off that queue,
 * answer() waits for a LiveHostService call to succeed, and barrage() reads the barrage rows.
 * Teardown closes the screen, then disconnects the viewer, then stops the servers.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import static com.by.live.bylivesdk.lvb.camerapush.PusherScreen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.LiveTests;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveAnchorOverActivity;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.live.bylivesdk.widget.CommomDialog;
import com.by.stub.ChatServer;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.liftful.OnLoadListener;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The live phase: the anchor live on stream 30001 (behind the licence check) and a viewer in the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPusherLiveTest {

    private StubServer server;
    private ChatServer chat;
    private CameraPusherActivity activity;
    /**
     * Filled from the sockets' threads and read on the test thread, which is why it is a blocking
     * queue. Every socket joined in a test adds to this same queue.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    private Socket viewer;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        chat = TestServer.startChat(server);
        PusherScreen.anchor(server);
        activity = PusherScreen.open();
        activity.findViewById(R.id.live_classify_line).performClick();
        // Only the category id is sent back. The id alone is enough for start to be accepted.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("choseClassifyId", "1"));
        activity.findViewById(R.id.pusher_btn_start).performClick();
        // Five seconds run past the countdown, so the live has begun before the viewer joins.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        viewer = join("3003", "观众丙");
        TestServer.waitFor(() -> text(R.id.tv_comein).equals("欢迎观众丙进入直播间"));
    }

    @After
    public void tearDown() {
        PusherScreen.close();
        viewer.disconnect();
        chat.stop();
        server.stop();
    }

    private Socket join(String uid, String nickname) throws Exception {
        // The query string puts the client in room 30001 with the given uid and nickname.
        Socket socket = LiveTests.chatClient(chat, "stream_id=30001&uid=" + uid + "&nickname=" + nickname);
        for (String event : new String[]{"new message", "notice", "goods"}) {
            // args[0] is the event's first argument. Prefixing it with the event name lets hear()
            // match on the event type.
            socket.on(event, args -> heard.add(event + " " + args[0]));
        }
        // The listeners are added before connect so that no early event is missed.
        socket.connect();
        return socket;
    }

    private String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private String barrage() {
        StringBuilder all = new StringBuilder();
        ViewGroup barrage = activity.findViewById(R.id.bv_barrage_view);
        // Each child of the barrage view is one line, and the lines are joined with newlines.
        for (int i = 0; i < barrage.getChildCount(); i++) {
            all.append(((TextView) barrage.getChildAt(i)).getText()).append('\n');
        }
        return all.toString();
    }

    /** The first event the viewer hears that starts with prefix and holds part. */
    private String hear(String prefix, String part) throws InterruptedException {
        // Events that do not match are dropped for good, so a later hear() cannot find them. When
        // nothing arrives for 10 seconds, the loop ends and an error is thrown.
        for (String event = heard.poll(10, TimeUnit.SECONDS); event != null; event = heard.poll(10, TimeUnit.SECONDS)) {
            if (event.startsWith(prefix) && event.contains(part)) {
                return event;
            }
        }
        throw new AssertionError("not heard: " + prefix);
    }

    private static void answer(java.util.function.Consumer<OnLoadListener<HashMap>> call) throws InterruptedException {
        // A one-item array lets the anonymous listener flag that it has succeeded.
        final boolean[] done = new boolean[1];
        call.accept(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                done[0] = true;
            }

            @Override
            public void fail(HashMap result) {
                // A failure throws with the server's result map.
                throw new AssertionError(result);
            }
        });
        // Returns once success has been called.
        TestServer.waitFor(() -> done[0]);
    }

    @Test
    public void viewerJoinShowsWelcomeAndCounts() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_comein).getVisibility());
        // One viewer gives "1人在线" and a fan count of 1. The summary screen for uid 30001, built
        // separately, reports 1 viewer.
        assertEquals("1人在线", text(R.id.online_people_num));
        assertEquals("1", text(R.id.tv_fansnum));
        Intent over = new Intent(RuntimeEnvironment.getApplication(), LiveAnchorOverActivity.class).putExtra("type", 0).putExtra("uid", "30001");
        View summary = Robolectric.buildActivity(LiveAnchorOverActivity.class, over).setup().get().getWindow().getDecorView();
        TestServer.waitFor(() -> "1".equals(((TextView) summary.findViewById(R.id.look_num)).getText().toString()));
        // Clicking the fan count opens the viewer list under the push_trouble_shooting_fragment
        // tag, and the joined viewer's nickname appears in it.
        activity.findViewById(R.id.tv_fansnum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View users = activity.getFragmentManager().findFragmentByTag("push_trouble_shooting_fragment").getView();
        TestServer.waitFor(() -> find(users, "观众丙") != null);
    }

    @Test
    public void viewerChatAppearsInTheBarrageInItsColour() throws Exception {
        // A viewer's message becomes a barrage line in the form "nickname: text". The first colour
        // span on the newest line must be 0xFFFF9800.
        viewer.emit("message", new JSONObject().put("message", "主播好"));
        TestServer.waitFor(() -> barrage().contains("观众丙: 主播好"));
        ViewGroup barrage = activity.findViewById(R.id.bv_barrage_view);
        Spanned line = (Spanned) ((TextView) barrage.getChildAt(barrage.getChildCount() - 1)).getText();
        ForegroundColorSpan[] spans = line.getSpans(0, line.length(), ForegroundColorSpan.class);
        assertEquals(0xFFFF9800, spans[0].getForegroundColor());
    }

    @Test
    public void likesAndGiftsMoveTheCounters() throws Exception {
        LiveHostService service = LiveHostService.getInstance(activity);
        // The like is first posted through the service so the server records it, and only then is
        // the socket event emitted. The counter shows "1人点赞" after the event.
        answer(l -> service.liveLike("30001", l));
        viewer.emit("like");
        TestServer.waitFor(() -> text(R.id.live_like_num).equals("1人点赞"));
        // Gift "2" raises the screen's points to 100 and adds a gift line to the barrage.
        answer(l -> service.giveLiveGift("2", "30001", l));
        viewer.emit("gift", new JSONObject().put("gift_id", "2"));
        TestServer.waitFor(() -> text(R.id.anchor_top_jifen).equals("本场积分: 100"));
        assertTrue(barrage().contains("送出火箭"));
    }

    @Test
    public void chatAndGiftsTouchTheBarrageOnlyOnTheMainThread() throws Exception {
        LiveHostService service = LiveHostService.getInstance(activity);
        answer(l -> service.liveLike("30001", l));
        answer(l -> service.giveLiveGift("2", "30001", l));
        viewer.emit("message", new JSONObject().put("message", "主播好"));
        viewer.emit("gift", new JSONObject().put("gift_id", "2"));
        viewer.emit("like");
        // The like comes last on the chat thread: once it is taken, the message and the gift were too.
        long end = System.currentTimeMillis() + 10000;
        while (!"1".equals(PusherScreen.field(activity, "totleLike")) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("1", PusherScreen.field(activity, "totleLike"));
        // At that moment barrageData must not hold the message or the gift yet. They may only
        // reach it by being posted to the main thread.
        assertFalse(activity.barrageData.toString().contains("主播好") || activity.barrageData.toString().contains("送出"));
        // Only once the main looper runs inside waitFor do both lines appear in the barrage.
        TestServer.waitFor(() -> barrage().contains("观众丙: 主播好") && barrage().contains("送出火箭"));
    }

    @Test
    public void pinnedNoticeShowsAndReachesNewViewers() throws Exception {
        ((EditText) activity.findViewById(R.id.et_touping)).setText("今晚八点开抢");
        // Pinning shows the notice bar with the text, and the button switches to its cancel label.
        // The room hears the text as a new message.
        activity.findViewById(R.id.tv_touping).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_hostad).getVisibility());
        assertEquals("今晚八点开抢", text(R.id.tv_hostad));
        assertEquals("取消投屏", text(R.id.tv_touping));
        hear("new message", "今晚八点开抢");
        // A viewer who joins later receives the pinned notice with status "1". Pressing the button
        // again only makes the bar invisible and does not remove it from the layout.
        Socket second = join("3004", "观众丁");
        assertTrue(hear("notice", "今晚八点开抢").contains("\"status\":\"1\""));
        second.disconnect();
        activity.findViewById(R.id.tv_touping).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_hostad).getVisibility());
    }

    @Test
    public void explainingAGoodsItemShowsItsCardAndTellsTheRoom() throws Exception {
        // The anchor's goods count, 3, arrives after the live has started.
        TestServer.waitFor(() -> text(R.id.tv_good_nums).equals("3"));
        activity.findViewById(R.id.iv_hosgoods_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HostGoodsFragment goods = (HostGoodsFragment) activity.getFragmentManager().findFragmentByTag("push_trouble_shooting_fragment");
        // Explaining the item shows its card and sends the room a goods event with the item's id
        // and status "1".
        find(goods.getView(), "讲解").performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_goods_jieshuo).getVisibility());
        assertEquals("夏季纯棉T恤男短袖宽松", text(R.id.tv_goodname_living));
        assertTrue(hear("goods", "\"goodsId\":\"610001\"").contains("\"status\":\"1\""));
        activity.findViewById(R.id.ll_goods_jieshuo).performClick();
        final Intent[] detail = new Intent[1];
        // The assignment inside the lambda keeps the intent whenever the detail screen's start is
        // recorded.
        TestServer.waitFor(() -> (detail[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity", detail[0].getComponent().getClassName());
        // The started intent carries the item as a serialized map. Building the detail page from
        // that intent loads and shows the item's title.
        assertEquals("610001", ((Map<?, ?>) detail[0].getSerializableExtra("good")).get("origin_id"));
        ShopTaobaoInfoactivity page = Robolectric.buildActivity(ShopTaobaoInfoactivity.class, detail[0]).setup().get();
        TestServer.waitFor(() -> find(page.getWindow().getDecorView(), "夏季纯棉T恤男短袖宽松") != null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlineListOfThisRoomMutesAndKicksOutOfTheChat() throws Exception {
        // A second viewer joins, so the online popup lists two rows.
        Socket second = join("3004", "观众丁");
        TestServer.waitFor(() -> text(R.id.tv_comein).equals("欢迎观众丁进入直播间"));
        activity.findViewById(R.id.top_second).performClick();
        RecyclerView list = activity.liveOnLinePop.getContentView().findViewById(R.id.online_list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // laidOut lays the popup out so the list has child views to click.
        LiveTests.laidOut(activity.liveOnLinePop.getContentView());
        list.getChildAt(0).findViewById(R.id.stop_talk).performClick();
        // This is the server's own list object, so later changes show up without reading it again.
        List<Map<String, Object>> online = (List<Map<String, Object>>) PusherScreen.room(server, "30001").get("online");
        // Muting the first row marks that entry's stop_talk as "1" on the server and changes the
        // button label.
        TestServer.waitFor(() -> "已禁言".equals(((TextView) LiveTests.laidOut(list).findViewById(R.id.stop_talk)).getText().toString()));
        assertEquals("1", online.get(0).get("stop_talk"));
        // Kicking the second row removes it from both lists and disconnects its socket. Room
        // 30000's online list keeps its own 2 entries.
        list.getChildAt(1).findViewById(R.id.get_out).performClick();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && !second.connected());
        assertEquals(1, online.size());
        assertEquals(2, ((List<?>) PusherScreen.room(server, "30000").get("online")).size()); // another room's own
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profilePopupFollowsTheViewer() throws Exception {
        Socket host = join("2003", "服饰搭配");
        TestServer.waitFor(() -> text(R.id.tv_comein).equals("欢迎服饰搭配进入直播间"));
        activity.findViewById(R.id.top_second).performClick();
        RecyclerView list = activity.liveOnLinePop.getContentView().findViewById(R.id.online_list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        LiveTests.laidOut(activity.liveOnLinePop.getContentView());
        // Clicking the host's row opens a profile popup that the activity keeps in its userPop
        // field. The popup may appear only after a request, so the test waits for the field to be
        // set.
        list.getChildAt(1).findViewById(R.id.item_view).performClick();
        TestServer.waitFor(() -> PusherScreen.field(activity, "userPop") != null);
        View pop = ((android.widget.PopupWindow) PusherScreen.field(activity, "userPop")).getContentView();
        TextView focus = pop.findViewById(R.id.pop_user_focus);
        assertEquals("+关注", focus.getText().toString());
        // Following changes the label to "已关注" and records host 2003 in user 1001's follows on the
        // server.
        focus.performClick();
        TestServer.waitFor(() -> "已关注".equals(focus.getText().toString()));
        assertTrue(LiveTests.follows(server, "1001").contains("2003"));
        // Report opens its fragment under the shared push_trouble_shooting_fragment tag.
        pop.findViewById(R.id.jubao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentByTag("push_trouble_shooting_fragment").isAdded());
        host.disconnect();
    }

    @Test
    public void forbidEventForcesTheClose() throws Exception {
        // The chat server sends room 30001 a forbid. The screen answers with a dialog that has no
        // cancel button, so the only way out is its submit, which finishes the screen and sets the
        // room's status to "2".
        chat.forbid("30001");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的直播内容涉嫌非法请关闭主播", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertTrue(activity.isFinishing());
        TestServer.waitFor(() -> "2".equals(PusherScreen.room(server, "30001").get("status")));
    }
}
