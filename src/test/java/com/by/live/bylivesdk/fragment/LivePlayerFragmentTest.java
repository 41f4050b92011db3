/*
 * Robolectric tests of the live player screen against a local test server whose in-memory data the
 * tests read and change. Before each test the server starts and a user signs in. Each test opens
 * the player for stream 30000 and waits for asynchronous UI updates with TestServer.waitFor, then
 * asserts on both the views and the server data: likes, gift points, reports and viewers. Chat
 * tests also start a socket chat server and connect extra clients that act as other viewers or as
 * the host.
 */
package com.by.live.bylivesdk.fragment;

import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.nextStarted;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.row;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.rows;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.LiveTests;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveAnchorOverActivity;
import com.by.live.bylivesdk.haitangyoupinLive.liveplay.HTYPLivePlayerActivity;
import com.by.stub.ChatServer;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.Socket;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerFragmentTest {

    private StubServer server;
    /**
     * The server's record of its first live room, held by reference: what the app changes through
     * the server shows up here, and edits made by a test reach the app.
     */
    private Map<String, Object> room;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // A new server is started before each test and stopped after it.
        server = TestServer.start();
        room = ((List<Map<String, Object>>) ((Map<String, Object>) server.data.get("live")).get("rooms")).get(0);
        SignedIn.user(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HTYPLivePlayerActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HTYPLivePlayerActivity.class).putExtra("stream_id", "30000");
        HTYPLivePlayerActivity activity = Robolectric.buildActivity(HTYPLivePlayerActivity.class, intent).setup().get();
        // Returns only once the host name is filled in, meaning the room details have been loaded
        // and shown; earlier assertions would see empty views.
        TestServer.waitFor(() -> activity.findViewById(R.id.host_name) != null && text(activity.getWindow().getDecorView(), R.id.host_name).length() > 0);
        return activity;
    }

    @Test
    public void roomPlaysWithHostRankingAndLikes() throws Exception {
        HTYPLivePlayerActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals("美妆达人", text(root, R.id.host_name));
        assertTrue(activity.findViewById(R.id.video_view).getBackground() instanceof ColorDrawable);
        assertEquals(2, rows(root, R.id.paihang_list, 2).getAdapter().getItemCount());
        assertEquals("15人点赞", text(root, R.id.like_num));

        // A like raises the shown count from 15 to 16 and sets the room's like_num on the server,
        // stored as text.
        activity.findViewById(R.id.like_btn).performClick();
        TestServer.waitFor(() -> "16人点赞".equals(text(root, R.id.like_num)));
        assertEquals("16", room.get("like_num"));
    }

    @Test
    public void theHeaderCountsTheViewersOnlineWhenOpenedAndLiked() throws Exception {
        ChatServer chat = TestServer.startChat(server);
        List<Socket> others = new ArrayList<>();
        try {
            // Two other viewers join the chat before the player opens.
            for (String uid : new String[]{"3003", "3004"}) {
                others.add(LiveTests.chatClient(chat, "stream_id=30000&uid=" + uid + "&nickname=观众" + uid).connect());
            }
            List<?> online = (List<?>) room.get("online");
            // The header is read only after the server lists both new clients as online.
            TestServer.waitFor(() -> online.size() == 4);
            HTYPLivePlayerActivity activity = open();
            View root = activity.getWindow().getDecorView();
            assertEquals("4人观看", text(root, R.id.online_num));
            TestServer.waitFor(() -> online.size() == 5); // this viewer joins the chat
            // A like then makes the header show the new count of 5.
            activity.findViewById(R.id.like_btn).performClick();
            TestServer.waitFor(() -> "5人观看".equals(text(root, R.id.online_num)));
        } finally {
            // Cleanup runs in finally so that a failed assertion does not leave sockets or the
            // chat server running into the next test.
            others.forEach(Socket::disconnect);
            chat.stop();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void giftIsChosenThenSentAndSpendsTheGiversPoints() throws Exception {
        Map<String, Object> points = (Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) server.data.get("myself")).get("profits")).get("1001");
        // User 1001 gets 150 points: enough for one 100-point gift but not for a second.
        points.put("exchange_gold", "150");
        HTYPLivePlayerActivity activity = open();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.gift_btn).performClick();
        ViewPager pager = activity.findViewById(R.id.gift_pager);
        // The gift pages arrive from the server asynchronously.
        TestServer.waitFor(() -> pager.getAdapter() != null);
        activity.findViewById(R.id.gift_send).performClick();
        // Sending with no gift chosen is refused with a toast before any request.
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());

        // The second gift on the first page costs 100 points.
        RecyclerView grid = rows((RecyclerView) pager.getChildAt(0), 2);
        assertEquals("100积分", text(row(grid, 1), R.id.jifen));
        row(grid, 1).performClick();
        activity.findViewById(R.id.gift_send).performClick();
        TestServer.waitFor(() -> "本场积分: 100".equals(text(root, R.id.points_text)));
        // After one send, the room's gift total is 100 and the giver has 150 - 100 = 50 points
        // left.
        assertEquals("100", room.get("gift_num"));
        assertEquals("50", points.get("exchange_gold"));
        activity.findViewById(R.id.gift_send).performClick();
        // A second send with only 50 points left fails with a toast, and the room total stays at
        // 100.
        TestServer.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", room.get("gift_num"));
    }

    private View reportDialog() throws InterruptedException {
        HTYPLivePlayerActivity activity = open();
        activity.findViewById(R.id.report_btn).performClick();
        // Runs the pending fragment transaction so that the dialog can be found by its tag.
        ShadowLooper.idleMainLooper();
        return activity.getFragmentManager().findFragmentByTag("report").getView();
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> sentReport() throws InterruptedException {
        // The success toast shows that the server has stored the report, and only then is the
        // first stored report read.
        TestServer.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        return ((List<Map<String, String>>) ((Map<String, Object>) server.data.get("live")).get("reports")).get(0);
    }

    @Test
    public void reportNeedsTextAndAReasonThenReachesTheServer() throws Exception {
        View dialog = reportDialog();
        RecyclerView reasons = rows(dialog, R.id.recycler_view, 3);
        assertEquals("虚假宣传", text(row(reasons, 1), R.id.jubao_text));

        dialog.findViewById(R.id.tv_report_submit).performClick();
        // Submit checks for text first and then for a reason.
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_invitation_code)).setText("主播发布违规内容");
        // The counter shows the 8 typed characters against the 200 limit.
        assertEquals("8/200", text(dialog, R.id.report_content_txt_num));
        dialog.findViewById(R.id.tv_report_submit).performClick();
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());

        // Permissions are granted beforehand so that the image button opens the picker sheet
        // instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        dialog.findViewById(R.id.add_ima).performClick();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // The sheet's second entry starts a gallery pick.
        sheet.getChildAt(1).performClick();
        assertEquals(Intent.ACTION_PICK, nextStarted().getAction());

        // Checkbox clicks toggle, so clicking group 4 twice leaves groups 1 and 3; they are sent
        // as their labels, each followed by a comma.
        dialog.findViewById(R.id.report_group_1).performClick();
        dialog.findViewById(R.id.report_group_4).performClick();
        dialog.findViewById(R.id.report_group_4).performClick();
        dialog.findViewById(R.id.report_group_3).performClick();
        dialog.findViewById(R.id.tv_report_submit).performClick();
        Map<String, String> sent = sentReport();
        assertEquals("违法犯罪,色情低俗,", sent.get("reason"));
        assertEquals("30000", sent.get("stream_id"));
        assertEquals("主播发布违规内容", sent.get("content"));
    }

    @Test
    public void aReasonFromTheServersListAloneIsSent() throws Exception {
        View dialog = reportDialog();
        ((EditText) dialog.findViewById(R.id.et_invitation_code)).setText("主播发布违规内容");
        // A reason picked from the server's list needs no checkbox and is sent in the same
        // comma-ended form.
        row(rows(dialog, R.id.recycler_view, 3), 1).performClick();
        dialog.findViewById(R.id.tv_report_submit).performClick();
        assertEquals("虚假宣传,", sentReport().get("reason"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closingTheReportBeforeItsAnswerIsNoCrash() throws Exception {
        View dialog = reportDialog();
        rows(dialog, R.id.recycler_view, 3);
        ((EditText) dialog.findViewById(R.id.et_invitation_code)).setText("主播发布违规内容");
        dialog.findViewById(R.id.report_group_1).performClick();
        LiveTests.answeredAfter(server, () -> { // the stand-in answers only once the dialog is closed
            dialog.findViewById(R.id.tv_report_submit).performClick();
            ShadowDialog.getLatestDialog().cancel();
            ShadowLooper.idleMainLooper();
        });
        // Exactly one report is stored, and getting here means the late answer did not crash the
        // closed dialog.
        assertEquals(1, ((List<?>) ((Map<String, Object>) server.data.get("live")).get("reports")).size());
    }

    @Test
    public void roomChatGoesBothWaysAndTheHostsEndClosesTheRoom() throws Exception {
        ChatServer chat = TestServer.startChat(server);
        try {
            // The host's client puts each event into heard so the test can wait on them in order,
            // up to 10 seconds each.
            BlockingQueue<String> heard = new LinkedBlockingQueue<>();
            Socket host = LiveTests.chatClient(chat, "stream_id=30000&uid=2001&nickname=美妆达人");
            host.on(Socket.EVENT_CONNECT, args -> heard.add("connected")).on("user join", args -> heard.add("join"))
                    .on("new message", args -> heard.add(String.valueOf(args[0])));
            host.connect();
            assertEquals("connected", heard.poll(10, TimeUnit.SECONDS));
            HTYPLivePlayerActivity activity = open();
            // Opening the player makes this viewer join the room, and the host receives that join.
            assertEquals("join", heard.poll(10, TimeUnit.SECONDS));
            host.emit("message", new JSONObject().put("message", "欢迎大家"));
            // The host's message appears in the chat as name: text.
            TestServer.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.chat_text).contains("美妆达人: 欢迎大家"));

            ((EditText) activity.findViewById(R.id.chat_edit)).setText("主播好");
            activity.findViewById(R.id.send_chat).performClick();
            assertTrue(heard.poll(10, TimeUnit.SECONDS).contains("主播好"));
            // The host's end event finishes the player and starts the live-over screen.
            host.emit("end", "");
            TestServer.waitFor(activity::isFinishing);
            assertEquals(LiveAnchorOverActivity.class.getName(), nextStarted().getComponent().getClassName());
            host.disconnect();
        } finally {
            chat.stop();
        }
    }

    @Test
    public void anEndedLiveOpensTheViewersPanel() throws Exception {
        // With status set to "2", the player finishes on opening and starts the over screen.
        room.put("status", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HTYPLivePlayerActivity.class).putExtra("stream_id", "30000");
        // open() is not used here; this test waits for the activity to finish instead.
        HTYPLivePlayerActivity activity = Robolectric.buildActivity(HTYPLivePlayerActivity.class, intent).setup().get();
        TestServer.waitFor(activity::isFinishing);
        Intent over = nextStarted();
        assertEquals(LiveAnchorOverActivity.class.getName(), over.getComponent().getClassName());
        LiveAnchorOverActivity panel = Robolectric.buildActivity(LiveAnchorOverActivity.class, over).setup().get();
        // The over screen shows the viewer's section and hides the host's.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.user_close_line).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.anchor_close_line).getVisibility());
    }
}
