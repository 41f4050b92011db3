/*
 * Opens the fans list inside FragmentContainerActivity and checks the order of fan nicknames after
 * each sort or filter control. names reads the fragment's fans list in its current order, tap
 * clicks a view and runs the main looper, and pick clicks an entry of the most recent popup. Each
 * wait compares the whole ordered list, so a wrong order fails just as a wrong member does.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFansListFragment_v3Test {

    /**
     * The result keeps the order of the fans list, and the waits compare it with List.equals, so
     * order matters.
     */
    private static List<String> names(MyFansListFragment_v3 fragment) {
        List<String> names = new ArrayList<>();
        for (HashMap fan : fragment.fans) {
            names.add((String) fan.get("nickname"));
        }
        return names;
    }

    private static void tap(FragmentContainerActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks choice `index` of the sort popup just opened. */
    private static void pick(int index) {
        // The popup must have been opened by the tap just before. Its entries are the children of
        // the content view's first child, counted from 0.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachSortColumnReloadsInItsOrder() throws Exception {
        StubServer server = TestServer.start();
        SignedIn.user(server);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.getIntent(RuntimeEnvironment.getApplication(), MyFansListFragment_v3.class, "我的粉丝", null))
                .setup().get();
        MyFansListFragment_v3 fragment = (MyFansListFragment_v3) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        TestServer.waitFor(() -> names(fragment).equals(List.of("阿强", "大伟", "小红", "阿明", "丽丽")));   // newest first
        // The myfans_zhitui count loads separately from the list, so it gets its own wait.
        TestServer.waitFor(() -> "3".equals(fragment.myfans_zhitui.getText().toString()));

        tap(activity, R.id.search_result_zongzhuan_layout);                   // 佣金 descending
        TestServer.waitFor(() -> names(fragment).equals(List.of("小红", "阿强", "阿明", "丽丽", "大伟")));
        // Tapping the same column again reverses its direction.
        tap(activity, R.id.search_result_zongzhuan_layout);                   // 佣金 ascending
        TestServer.waitFor(() -> names(fragment).equals(List.of("大伟", "丽丽", "阿明", "阿强", "小红")));

        tap(activity, R.id.search_result_ddsl_layout);                        // 订单数量 descending
        TestServer.waitFor(() -> names(fragment).equals(List.of("小红", "丽丽", "阿明", "阿强", "大伟")));

        // This tap opens a popup rather than sorting, and pick then chooses the entry.
        tap(activity, R.id.search_result_zh_layout);
        pick(2);                                                              // 最早注册
        TestServer.waitFor(() -> names(fragment).equals(List.of("丽丽", "阿明", "小红", "大伟", "阿强")));

        tap(activity, R.id.search_result_yhdj_layout);
        pick(2);                                                              // 超级会员
        TestServer.waitFor(() -> names(fragment).equals(List.of("小红", "丽丽")));

        tap(activity, R.id.zhishu_fans_layout);                               // direct fans only
        TestServer.waitFor(() -> names(fragment).equals(List.of("小红")));
        server.stop();
    }
}
