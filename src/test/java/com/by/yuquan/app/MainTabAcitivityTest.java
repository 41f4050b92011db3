/*
 * Launches MainTabAcitivity with StubServer running, since TestServer.start points the app's URLs
 * at it, and checks the labels of the four bottom tabs.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabAcitivityTest {

    @Test
    public void launchesWithTheFourTabs() throws Exception {
        com.by.stub.StubServer server = TestServer.start();
        // setup() takes the activity through create, start and resume, so the tab views exist
        // before they are read.
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tab_home)).getText().toString());
        assertEquals("视频", ((TextView) activity.findViewById(R.id.tab_video)).getText().toString());
        assertEquals("直播", ((TextView) activity.findViewById(R.id.tab_live)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tab_myself)).getText().toString());
        server.stop();
    }
}
