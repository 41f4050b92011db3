/*
 * Checks which toast LiveFailNetworkStatusToastUtils.failMessageToast shows for a failed request.
 * Each test builds the fail() map of a real pushLiveStatus call against StubServer through
 * failOfPushStatus, passes it to the toast helper and reads the latest toast through ShadowToast.
 */
package com.by.live.bylivesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.by.live.bylivesdk.service.LiveHostService;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LiveFailNetworkStatusToastUtilsTest {

    /** The fail() answer of pushing the status of stream "none". */
    private static HashMap failOfPushStatus() throws InterruptedException {
        // A one-slot array, because the anonymous listener can only write into an effectively
        // final local; waitFor then polls the slot until fail() has filled it, or throws after ten
        // seconds.
        final HashMap[] failed = new HashMap[1];
        // Only fail() is awaited, so the call with stream id "none" must end in failure; a
        // success() answer would make waitFor time out.
        LiveHostService.getInstance(Robolectric.setupActivity(Activity.class)).pushLiveStatus("none", "1", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
            }

            @Override
            public void fail(HashMap hashMap) {
                failed[0] = hashMap;
            }
        });
        TestServer.waitFor(() -> failed[0] != null);
        return failed[0];
    }

    @Test
    public void serverMessageForCode1() throws Exception {
        // Signed in and with the server running, the failure carries the server's own message, and
        // the helper toasts that text.
        StubServer server = TestServer.start();
        com.by.yuquan.app.myselft.SignedIn.user(server);
        Activity activity = Robolectric.setupActivity(Activity.class);
        LiveFailNetworkStatusToastUtils.failMessageToast(activity, failOfPushStatus());
        // The toast may be posted to the main looper, so idle it before reading the latest toast.
        ShadowLooper.idleMainLooper();
        assertEquals("直播不存在", ShadowToast.getTextOfLatestToast());
        server.stop();
    }

    @Test
    public void networkTextFor400AndNothingForOtherCodes() throws Exception {
        StubServer server = TestServer.start();
        // Stopping the server first makes the request fail at the connection, which the client
        // reports as code "400", the case that gets the fixed network text.
        server.stop();
        Activity activity = Robolectric.setupActivity(Activity.class);
        HashMap failed = failOfPushStatus();
        assertEquals("400", failed.get("code"));
        LiveFailNetworkStatusToastUtils.failMessageToast(activity, failed);
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());

        // Clearing the earlier toast means the null check below can only see a toast from the 404
        // call; idling first lets any posted toast appear before asserting that none did.
        ShadowToast.reset();
        HashMap notFound = new HashMap();
        notFound.put("code", "404");
        notFound.put("msg", "no such endpoint");
        LiveFailNetworkStatusToastUtils.failMessageToast(activity, notFound);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
