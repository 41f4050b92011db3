package com.by.live.bylivesdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class LiveHostServiceTest {

    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The answer of one call: success's map, or fail's map under "failed". */
    static HashMap answer(Consumer<OnLoadListener<HashMap>> call) throws InterruptedException {
        final HashMap[] result = new HashMap[1];
        call.accept(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                result[0] = hashMap;
            }

            @Override
            public void fail(HashMap hashMap) {
                hashMap.put("failed", true);
                result[0] = hashMap;
            }
        });
        TestServer.waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void setHostInfoThenGetHostInfoReturnsTheSavedProfile() throws Exception {
        LiveHostService service = LiveHostService.getInstance(context);
        answer(l -> service.setHostInfo("新主播", "http://a/b.png", "口号", "浙江", "宁波", "海曙区", l));
        HashMap data = (HashMap) answer(service::getHostInfo).get("data");
        assertTrue(data instanceof LinkedHashMap);
        assertEquals("新主播", data.get("nickname"));
        assertEquals("宁波", ((HashMap) data.get("address")).get("city"));
        assertEquals("1", ((HashMap) data.get("applyInfo")).get("status"));
        StubServer.Request request = server.requests.get(0);
        assertEquals("POST", request.method);
        assertEquals("海曙区", request.param("area"));
    }

    @Test
    public void createdStreamIsListedOnceLiveAndGetsItsCategory() throws Exception {
        LiveHostService service = LiveHostService.getInstance(context);
        HashMap created = (HashMap) answer(LiveConfigService.getInstance(context)::create).get("data");
        String streamId = (String) created.get("stream_id");
        assertEquals("86400", created.get("stream_time_long"));
        answer(l -> service.postLiveClassify(streamId, "3", l));
        assertEquals(0, count(answer(l -> service.list("3", 1, l)), streamId));
        answer(l -> service.pushLiveStatus(streamId, "1", l));
        assertEquals(1, count(answer(l -> service.list("3", 1, l)), streamId));
        assertEquals(0, count(answer(l -> service.list("1", 1, l)), streamId));
        ArrayList classify = (ArrayList) ((HashMap) answer(service::getLiveClassify).get("data")).get("list");
        assertEquals("GET", server.requests.get(server.requests.size() - 1).method);
        assertEquals(3, classify.size());
    }

    private static int count(HashMap answer, String streamId) {
        int n = 0;
        for (Object room : (ArrayList) ((HashMap) answer.get("data")).get("list")) {
            n += streamId.equals(((HashMap) room).get("stream_id")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void liveSetAndPushUrl() throws Exception {
        HashMap data = (HashMap) answer(LiveConfigService.getInstance(context)::getLiveSet).get("data");
        LiveConstant.PUSHURL = (String) data.get("PUSHURL");
        LiveConstant.PUSHURLKEY = (String) data.get("PUSHURLKEY");
        LiveConstant.APPNAME = (String) data.get("APPNAME");
        // txSecret = md5("pushkey" + "30001" + "5f5e1000")
        assertEquals("rtmp://push.live.example/live/30001?txSecret=8358d62a598d147e4cb8732828324477&txTime=5f5e1000",
                LiveConstant.getPushUrl("30001", "5f5e1000"));
        assertEquals("stream_id=30001&token=t1", LiveConstant.getTalkUrlQuey("30001", "t1"));
    }
}
