/*
 * Tests the goods detail pages of four platforms against a stub server. Each page is opened with a
 * "good" map of type and origin_id, and the test waits until its title shows the expected goods
 * name before asserting. Covered are the fields each page fills; Kaola's not-found, mall-only and
 * failing responses; the coupon, shop and upgrade links; collecting for the signed-in user; the
 * Taobao comment fragment; and the three share screens with the text they copy. Started activities
 * are read in order from the page's shadow queue, and click idles the main looper so their intents
 * are already queued.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {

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
     * The type and origin_id strings go into a HashMap passed as the Serializable extra "good",
     * the form these pages read.
     */
    static Intent goodIntent(Class<? extends Activity> page, String type, String id) {
        HashMap<String, String> good = new HashMap<>();
        good.put("type", type);
        good.put("origin_id", id);
        // The explicit component in the application's package lets Robolectric build the page from
        // this very intent.
        return new Intent().setClassName("com.by.yuquan.app", page.getName()).putExtra("good", good);
    }

    private <T extends ShopBaseActivity> T open(Class<T> page, String type, String id, String title) throws Exception {
        T activity = Robolectric.buildActivity(page, goodIntent(page, type, id)).setup().get();
        // Pages whose goodName is null are matched on titleBar_title instead; waiting on the title
        // means the server's goods data has been rendered before anything is asserted.
        TestServer.waitFor(() -> title.equals((activity.goodName != null ? activity.goodName : activity.titleBar_title).getText().toString()));
        return activity;
    }

    static void click(android.view.View view) {
        view.performClick();
        // Same effect as ShadowLooper.idleMainLooper: handlers posted by the click run before the
        // caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Intent nextStarted(Activity activity) {
        // Removes and returns the next started intent, or null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachPlatformPageShowsItsGoods() throws Exception {
        ShopTaobaoInfoactivity taobao = open(ShopTaobaoInfoactivity.class, "11", "610001", "夏季纯棉T恤男短袖宽松");
        assertEquals("39.00", taobao.shopinfo_jiage_x.getText().toString());
        // For Taobao goods 610001, the price label holds the bare figure and the coupon label its
        // amount.
        assertEquals("20元优惠券", taobao.shopinfo_yhq_num.getText().toString());
        ShopJingDongInfoactivity jd = open(ShopJingDongInfoactivity.class, "21", "210002", "京东 智能手环 心率监测");
        assertEquals("京东穿戴旗舰店", jd.shopName_txt.getText().toString());
        assertEquals("暂无优惠券", jd.noquna_txt.getText().toString());
        // JD goods 210002 has no coupon: the placeholder text is shown and the coupon block is
        // hidden.
        assertEquals(android.view.View.GONE, jd.youhuaquan_layout.getVisibility());
        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, "31", "310001", "拼多多 纸巾 抽纸24包");
        assertEquals("4.7", pdd.score_2.getText().toString());
        ShopKaoLaInfoactivity kaola = open(ShopKaoLaInfoactivity.class, "51", "510001", "考拉海购 进口维生素C");
        assertEquals("¥128.00", kaola.rightText.getText().toString());
        // The Kaola page must leave no visible TextView empty, and its layout has no
        // shops_down_layout at all.
        assertEquals(List.of(), blankTexts(kaola.getWindow().getDecorView()));
        assertEquals(null, kaola.findViewById(R.id.shops_down_layout));
    }

    /** The ids of the shown text views under view that show no text. */
    private static List<String> blankTexts(android.view.View view) {
        List<String> blank = new java.util.ArrayList<>();
        // isShown is true only if every ancestor is visible too, so text inside hidden blocks is
        // not reported.
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().length() == 0) {
            // A blank visible TextView without an id makes getResourceEntryName throw, so the test
            // fails instead of listing it.
            blank.add(view.getResources().getResourceEntryName(view.getId()));
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            blank.addAll(blankTexts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return blank;
    }

    @Test
    public void kaolaNotFoundMallOnlyOrFailing() throws Exception {
        // Origin id 610001 is used with Kaola type, and the server answers with the not-found
        // toast.
        Robolectric.buildActivity(ShopKaoLaInfoactivity.class, goodIntent(ShopKaoLaInfoactivity.class, "51", "610001")).setup();
        TestServer.waitFor(() -> "商品已下架或不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShopKaoLaInfoactivity mall = Robolectric.buildActivity(ShopKaoLaInfoactivity.class, goodIntent(ShopKaoLaInfoactivity.class, "51", "510002")).setup().get();
        // Goods 510002 is mall-only: the page finishes itself and hands over to a web page.
        TestServer.waitFor(mall::isFinishing);
        Intent web = nextStarted(mall);
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        // The mall page URL carries the goods id as its id parameter.
        assertTrue(web.getStringExtra("url").endsWith("mallDetails.html?id=510002"));

        // Replaces the kaolaDetail handler for the rest of this test with a 500 error.
        server.register("/api/goods/kaolaDetail", request -> StubServer.error("500", "服务器错误"));
        // Clearing toasts keeps the earlier not-found toast from satisfying the check below.
        ShadowToast.reset();
        ShopKaoLaInfoactivity failed = Robolectric.buildActivity(ShopKaoLaInfoactivity.class, goodIntent(ShopKaoLaInfoactivity.class, "51", "510001")).setup().get();
        // Once the loading dialog closes, the request has failed, and the same not-found toast
        // must have been shown.
        TestServer.waitFor(() -> !failed.loadingDialog.isShowing());
        assertEquals("商品已下架或不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponAndShopOpenTheirPages() throws Exception {
        ShopJingDongInfoactivity jd = open(ShopJingDongInfoactivity.class, "21", "210001", "京东自营 机械键盘 青轴");
        click(jd.findViewById(R.id.onGetYhqLayout));
        Intent coupon = nextStarted(jd);
        assertEquals(AutoWebViewActivity1.class.getName(), coupon.getComponent().getClassName());
        // The coupon link is opened in the plain web view page with the coupon URL passed
        // unchanged.
        assertEquals("http://coupon.example/210001", coupon.getStringExtra("url"));
        AutoWebViewActivity1 web = Robolectric.buildActivity(AutoWebViewActivity1.class, coupon).setup().get();
        // The X5 WebView's getView gives the android WebView underneath, whose shadow records the
        // last loaded URL.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.auto_webview)).getView();
        assertEquals("http://coupon.example/210001", shadowOf(page).getLastLoadedUrl());
        click(jd.gotoShop);
        Intent shop = nextStarted(jd);
        assertEquals(AutoTitleWebViewActivity1.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://shop.example/210001", shop.getStringExtra("url"));
        click(jd.shegnjiyunyingshang);
        Intent upgrade = nextStarted(jd);
        // The upgrade button targets AboutAgreementActivity by class name and passes lv as the
        // string "2", not an int.
        assertEquals("com.by.yuquan.app.myselft.AboutAgreementActivity", upgrade.getComponent().getClassName());
        assertEquals("2", upgrade.getStringExtra("lv"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void collectsAreTheSignedInUsersAndReopenMarked() throws Exception {
        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, "31", "310002", "拼多多 T恤女 宽松纯棉");
        click(pdd.findViewById(R.id._colletion_layout));
        // Without a signed-in user, collecting only asks the user to log in.
        TestServer.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Signing in while the page stays open is enough; the next tap collects.
        SignedIn.user(server);
        click(pdd.findViewById(R.id._colletion_layout));
        TestServer.waitFor(() -> "已收藏".equals(pdd._colletion_txt.getText().toString()));
        // The server keeps collects under goods.collects, keyed by user id, each holding a list of
        // origin ids.
        Map<String, Object> collects = (Map<String, Object>) ((Map<String, Object>) server.data.get("goods")).get("collects");
        assertEquals(List.of("310002"), collects.get("1001"));

        ShopPddInfoactivity again = open(ShopPddInfoactivity.class, "31", "310002", "拼多多 T恤女 宽松纯棉");
        // A fresh page for an already collected goods opens marked as collected.
        assertEquals("已收藏", again._colletion_txt.getText().toString());
        click(again.findViewById(R.id._colletion_layout));
        TestServer.waitFor(() -> "收藏".equals(again._colletion_txt.getText().toString()));
        // Tapping again uncollects, leaving the user's list empty rather than removing the key.
        assertTrue(((List<?>) collects.get("1001")).isEmpty());
    }

    @Test
    public void commentBlockShowsTheFirstReview() throws Exception {
        ShopTaobaoInfoactivity taobao = open(ShopTaobaoInfoactivity.class, "11", "610001", "夏季纯棉T恤男短袖宽松");
        // The comment block is a fragment in the pl_webView_layout container: it shows the total
        // count, the first review's text and two grid children for it.
        ShopTaoBaoCommentFragment comment = (ShopTaoBaoCommentFragment) taobao.getSupportFragmentManager().findFragmentById(R.id.pl_webView_layout);
        assertEquals("宝贝评论(100)", comment.totalCount.getText().toString());
        assertEquals("质量很好，和描述一致，推荐购买。", comment.pinglun_content.getText().toString());
        assertEquals(2, comment.shopcomment_layout_nine_grid.getChildCount());
        click(comment.getView().findViewById(R.id.lookcomment));
        Intent all = nextStarted(taobao);
        assertEquals(AutoTitleWebViewActiuvity.class.getName(), all.getComponent().getClassName());
        // The see-all link opens AutoTitleWebViewActiuvity on a URL ending in auctionNumId plus
        // the goods id.
        assertTrue(all.getStringExtra("url").endsWith("auctionNumId=610001"));
        ShopTaobaoInfoactivity noReview = open(ShopTaobaoInfoactivity.class, "12", "610002", "天猫超市 进口牛奶1L*12盒");
        ShopTaoBaoCommentFragment empty = (ShopTaoBaoCommentFragment) noReview.getSupportFragmentManager().findFragmentById(R.id.pl_webView_layout);
        // Goods 610002 has no reviews, so the fragment shows its no-review block.
        assertEquals(android.view.View.VISIBLE, empty.ll_no_pl_detail.getVisibility());
    }

    private String clipboard() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip is null
        // and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private <T extends Activity> T share(ShopBaseActivity page, int button, Class<T> shareClass) {
        click(page.findViewById(button));
        Intent intent = nextStarted(page);
        assertEquals(shareClass.getName(), intent.getComponent().getClassName());
        // The share screen is built from the intent the page started, so it receives exactly the
        // page's extras.
        return Robolectric.buildActivity(shareClass, intent).setup().get();
    }

    @Test
    public void sharePagesBuildTheirTextFromTheCheckBoxesAndCopyIt() throws Exception {
        ShopTaobaoInfoactivity taobao = open(ShopTaobaoInfoactivity.class, "11", "610001", "夏季纯棉T恤男短袖宽松");
        ShareActivityV3_2 v3 = share(taobao, R.id.share_layout, ShareActivityV3_2.class);
        // By default the text holds the extra-saving line with ¥3.90 and, after it, the copy line
        // around the token ￥AB0001￥.
        assertTrue(v3.tishi.getText().toString().contains("【再省】¥3.90\n复制这条信息￥AB0001￥"));
        // Tapping show_shouyi_box drops the extra-saving line; tapping show_path_box appends the
        // download link at the very end.
        click(v3.findViewById(R.id.show_shouyi_box));
        click(v3.findViewById(R.id.show_path_box));
        String text = v3.tishi.getText().toString();
        assertFalse(text.contains("再省"));
        assertTrue(text.endsWith("【下载链接】http://download.example/app"));
        click(v3.findViewById(R.id.copy_wenan_button));
        // The copy button copies the text exactly as shown, including the checkbox changes.
        assertEquals(text, clipboard());
        click(v3.cope_tkl);
        // cope_tkl copies the bare token with its ￥ marks and nothing else.
        assertEquals("￥AB0001￥", clipboard());

        ShopJingDongInfoactivity jd = open(ShopJingDongInfoactivity.class, "21", "210001", "京东自营 机械键盘 青轴");
        ShareActivity_2 v2 = share(jd, R.id.share_layout, ShareActivity_2.class);
        // The JD share screen hides the token checkbox row.
        assertEquals(android.view.View.GONE, v2.tkl_checkbox_layout.getVisibility());
        click(v2.findViewById(R.id.show_tjwa_box));
        // show_tjwa_box puts the order link, taken from the coupon URL, followed by a
        // recommendation line.
        assertTrue(v2.tishi.getText().toString().contains("【下单链接】http://coupon.example/210001\n推荐理由："));
        ShareActivity v1 = share(jd, R.id.auto_send_pyq_iv, ShareActivity.class);
        click(v1.fuzhi);
        // The older share screen copies name, original price, price after coupon and order link,
        // joined by newlines with no trailing newline.
        assertEquals("京东自营 机械键盘 青轴\n【原价】¥299.00\n【券后价】¥269.00\n【下单链接】http://coupon.example/210001", clipboard());
        click(v1.findViewById(R.id.weinxin_layout));
        // The WeChat row starts a system chooser rather than a specific app.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(v1).getAction());
    }
}
