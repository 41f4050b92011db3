/*
 * Tests the category picker. It loads three categories from the stub and marks the one whose id
 * came in as selectId. On confirm it returns that category's name and id as the activity result.
 */
package com.by.live.bylivesdk.haitangyoupinLive.anchor;

import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.row;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.by.live.bylivesdk.R;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveClassifyActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * selectId may be null, and then no category starts selected.
     */
    private LiveClassifyActivity open(String selectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveClassifyActivity.class).putExtra("selectId", selectId);
        return Robolectric.buildActivity(LiveClassifyActivity.class, intent).setup().get();
    }

    @Test
    public void preselectedCategoryIsReturned() throws Exception {
        LiveClassifyActivity picker = open("2");
        // Waiting for three rows means the categories have arrived and been laid out, so their
        // views can be checked. Id 2 is the second row, position 1.
        RecyclerView list = rows(picker.getWindow().getDecorView(), R.id.recycler_view, 3);
        assertTrue(row(list, 1).findViewById(R.id.classify_ima).isSelected());
        picker.findViewById(R.id.sure_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("服饰", shadowOf(picker).getResultIntent().getStringExtra("choseClassify"));
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("choseClassifyId"));
    }

    @Test
    public void confirmingWithNoneChosenStaysUntilOneIsTapped() throws Exception {
        LiveClassifyActivity picker = open(null);
        RecyclerView list = rows(picker.getWindow().getDecorView(), R.id.recycler_view, 3);
        // With nothing chosen, confirming leaves the picker open. Tapping the third row chooses
        // it, and only then does confirm finish with that row's name.
        picker.findViewById(R.id.sure_text).performClick();
        assertFalse(picker.isFinishing());
        row(list, 2).performClick();
        picker.findViewById(R.id.sure_text).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("美食", shadowOf(picker).getResultIntent().getStringExtra("choseClassify"));
    }
}
