package com.by.live.bylivesdk.haitangyoupinLive;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.stub.ChatServer;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.base.BaseServiceImp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared steps of the live module's tests. */
public final class LiveTests {

    private LiveTests() {
    }

    /** A chat client, not yet connected, joining as the query says (stream_id, uid, nickname). */
    public static Socket chatClient(ChatServer chat, String query) throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = query;
        return IO.socket(chat.url(), options);
    }

    /** Waits until the list shows at least `count` rows and lays them out. */
    public static RecyclerView rows(View root, int listId, int count) throws InterruptedException {
        return rows((RecyclerView) root.findViewById(listId), count);
    }

    public static RecyclerView rows(RecyclerView list, int count) throws InterruptedException {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return laidOut(list);
    }

    /** Lays the view out on a 1080 x 4000 screen, so that its lists have rows. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** Pulls the list's refresh layout: up for the next page (more), or down to refresh. */
    public static void pull(View root, boolean more) throws Exception {
        SmartRefreshLayout layout = root.findViewById(com.by.live.bylivesdk.R.id.refresh_view);
        Field field = SmartRefreshLayout.class.getDeclaredField(more ? "mLoadMoreListener" : "mRefreshListener");
        field.setAccessible(true);
        if (more) {
            ((OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
        } else {
            ((OnRefreshListener) field.get(layout)).onRefresh(layout);
        }
    }

    /** From now on the stand-in answers each path with data that holds no list. */
    public static void withoutList(StubServer server, String... paths) {
        for (String path : paths) {
            server.register(path, request -> StubServer.ok(new LinkedHashMap<>()));
        }
    }

    /** A test's steps. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps while the stand-in holds its answers (it answers under its own lock), then
     * waits until the app's requests are answered and runs what their callbacks posted. What a
     * callback threw on OkHttp's threads, which ends the app, fails here.
     */
    public static void answeredAfter(StubServer server, Steps steps) throws Exception {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            synchronized (server) {
                steps.run();
            }
            Field client = BaseServiceImp.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            TestServer.waitFor(() -> dispatcher.runningCallsCount() == 0);
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        if (!thrown.isEmpty()) {
            throw new AssertionError("a callback threw", thrown.get(0));
        }
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The stand-in's host record of uid. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> host(StubServer server, String uid) {
        for (Map<String, Object> host : (List<Map<String, Object>>) ((Map<String, Object>) server.section("live")).get("hosts")) {
            if (uid.equals(host.get("uid"))) {
                return host;
            }
        }
        return null;
    }

    /** Whom uid follows on the stand-in. */
    @SuppressWarnings("unchecked")
    public static List<Object> follows(StubServer server, String uid) {
        return (List<Object>) ((Map<String, Object>) ((Map<String, Object>) server.section("live")).get("follows")).get(uid);
    }

    /** The last request to path. */
    public static StubServer.Request last(StubServer server, String path) {
        for (int i = server.requests.size() - 1; i >= 0; i--) {
            if (server.requests.get(i).path.equals(path)) {
                return server.requests.get(i);
            }
        }
        return null;
    }
}
