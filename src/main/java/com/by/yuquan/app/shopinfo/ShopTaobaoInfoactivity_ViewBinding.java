/*
 * Connects a ShopTaobaoInfoactivity to the views of its layout and later releases them. The
 * constructor looks up each required view under a root view, casts it to the declared widget type
 * and stores it in a field of the activity. Ten of the views also get click listeners that call
 * methods on the activity, and those ten views are kept in fields of this object so that unbind
 * can detach their listeners. Calls must go constructor first, then unbind at most once. A second
 * unbind throws, and during construction any lookup that finds no view, or a view of the wrong
 * type, throws.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;

/**
 * Implements Unbinder, so whoever holds this object can undo every binding made here with one
 * unbind call.
 */
public class ShopTaobaoInfoactivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until unbind, and
   * unbind treats null as meaning the bindings were already cleared.
   */
  private ShopTaobaoInfoactivity target;

  /**
   * Each of the ten View fields holds a view that was given a click listener, whether or not it
   * also fills a field of the activity. Unbind needs them to set those listeners back to null.
   */
  private View shegnjiyunyingshangView;

  private View ongetyhqlayoutView;

  private View shareLayoutView;

  private View autoSendPaiduiView;

  private View autoSendChaduiView;

  private View autoSendPyqView;

  private View gotoshopgoodsListView;

  private View _colletionLayoutView;

  private View homeLayoutView;

  private View backLayoutView;

  /**
   * Binds against the whole window by using the activity's decor view as the search root. It can
   * only succeed once the activity's content view has been set; otherwise the first required
   * lookup finds nothing and throws.
   */
  @UiThread
  public ShopTaobaoInfoactivity_ViewBinding(ShopTaobaoInfoactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups under source in a fixed order. If a required view is missing or has another
   * type, the exception is thrown part way: fields and listeners set before it stay in place, and
   * later views get neither.
   */
  @UiThread
  public ShopTaobaoInfoactivity_ViewBinding(final ShopTaobaoInfoactivity target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs a listener. It keeps the untyped view between
    // the lookup, the cast into the activity field and the listener setup.
    View view;
    // Each plain binding finds the view by id and casts it in one step. The quoted text names the
    // field only for the error message raised when the view is absent or of another type.
    target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
    target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
    target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
    target.layout_shopping_detail_share = Utils.findRequiredViewAsType(source, R.id.layout_shopping_detail_share, "field 'layout_shopping_detail_share'", LinearLayout.class);
    target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
    target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
    target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
    target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
    target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
    target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
    target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
    target.shopinfo_yhq_num_1 = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num_1, "field 'shopinfo_yhq_num_1'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.titleBar_close = Utils.findRequiredViewAsType(source, R.id.titleBar_close, "field 'titleBar_close'", LinearLayout.class);
    target.titleBar_close_btn = Utils.findRequiredViewAsType(source, R.id.titleBar_close_btn, "field 'titleBar_close_btn'", ImageView.class);
    target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
    target.coupon_at_time_1 = Utils.findRequiredViewAsType(source, R.id.coupon_at_time_1, "field 'coupon_at_time_1'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
    target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
    target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
    target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
    target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
    target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.copy_bu = Utils.findRequiredViewAsType(source, R.id.copy_bu, "field 'copy_bu'", TextView.class);
    target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", RelativeLayout.class);
    // Views that are both a field and a click target are found once as a plain View and then cast
    // for the field. That way the same instance gets the listener and is kept in
    // shegnjiyunyingshangView for unbind.
    view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
    target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
    shegnjiyunyingshangView = view;
    // The debouncing listener ignores any further click from any such listener until a re-enable
    // posted to the view's queue has run. A fast double tap therefore calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the activity through the captured final parameter rather than this.target. As a
        // result the listener keeps a reference to the activity until unbind removes the listener.
        target.shegnjiyunyingshang();
      }
    });
    target.left_row_layout = Utils.findRequiredViewAsType(source, R.id.left_row_layout, "field 'left_row_layout'", LinearLayout.class);
    target.yujishouyi_layout_bg = Utils.findRequiredViewAsType(source, R.id.yujishouyi_layout_bg, "field 'yujishouyi_layout_bg'", LinearLayout.class);
    target.yujishouyi_gone = Utils.findRequiredViewAsType(source, R.id.yujishouyi_gone, "field 'yujishouyi_gone'", TextView.class);
    target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
    target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
    target.baobei_content = Utils.findRequiredViewAsType(source, R.id.baobei_content, "field 'baobei_content'", LinearLayout.class);
    // The layout id onGetYhqLayout differs in case from the field ongetyhqlayout, and the lookup
    // uses the id. The handler run on click is startApp, not a method named after the view.
    view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
    target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
    ongetyhqlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startApp();
      }
    });
    target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
    target.noquna_txt_1 = Utils.findRequiredViewAsType(source, R.id.noquna_txt_1, "field 'noquna_txt_1'", TextView.class);
    target.pl_webView_layout = Utils.findRequiredViewAsType(source, R.id.pl_webView_layout, "field 'pl_webView_layout'", LinearLayout.class);
    target.titleBar_back = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
    target.righ_row_shengji = Utils.findRequiredViewAsType(source, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
    target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
    target.youhuaquan_layout = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
    // share_layout routes clicks to shareOnClick. Like the two bindings before it, its raw view is
    // kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareOnClick();
      }
    });
    target.new_share_zhuan_layout = Utils.findRequiredViewAsType(source, R.id.new_share_zhuan_layout, "field 'new_share_zhuan_layout'", LinearLayout.class);
    target.share_zhuan_new = Utils.findRequiredViewAsType(source, R.id.share_zhuan_new, "field 'share_zhuan_new'", TextView.class);
    target.momeny_txt_1_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1_yang, "field 'momeny_txt_1_yang'", TextView.class);
    target.momeny_txt_1 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_1, "field 'momeny_txt_1'", TextView.class);
    target.momeny_jia = Utils.findRequiredViewAsType(source, R.id.momeny_jia, "field 'momeny_jia'", TextView.class);
    target.momeny_txt_2_yang = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2_yang, "field 'momeny_txt_2_yang'", TextView.class);
    target.momeny_txt_2 = Utils.findRequiredViewAsType(source, R.id.momeny_txt_2, "field 'momeny_txt_2'", TextView.class);
    target.description_title_txt = Utils.findRequiredViewAsType(source, R.id.description_title_txt, "field 'description_title_txt'", TextView.class);
    target.pinlun_layout = Utils.findRequiredViewAsType(source, R.id.pinlun_layout, "field 'pinlun_layout'", RelativeLayout.class);
    target.sale_num_layout = Utils.findRequiredViewAsType(source, R.id.sale_num_layout, "field 'sale_num_layout'", LinearLayout.class);
    target.sale_num_txt = Utils.findRequiredViewAsType(source, R.id.sale_num_txt, "field 'sale_num_txt'", TextView.class);
    target.goods_name_layout = Utils.findRequiredViewAsType(source, R.id.goods_name_layout, "field 'goods_name_layout'", LinearLayout.class);
    target.quanhou_tishi_txt = Utils.findRequiredViewAsType(source, R.id.quanhou_tishi_txt, "field 'quanhou_tishi_txt'", TextView.class);
    target.buy_fan = Utils.findRequiredViewAsType(source, R.id.buy_fan, "field 'buy_fan'", TextView.class);
    target.pingtai_fan = Utils.findRequiredViewAsType(source, R.id.pingtai_fan, "field 'pingtai_fan'", TextView.class);
    target.yugushouyi_layout_new = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout_new, "field 'yugushouyi_layout_new'", LinearLayout.class);
    // The three views from here on fill no activity field, so only this object holds them. All
    // three call the same onTopShareBtnClick and pass the clicked view, which leaves the activity
    // to tell them apart, for example by the view's id.
    view = Utils.findRequiredView(source, R.id.auto_send_paidui_iv, "method 'onTopShareBtnClick'");
    autoSendPaiduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopShareBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_chadui_iv, "method 'onTopShareBtnClick'");
    autoSendChaduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopShareBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_pyq_iv, "method 'onTopShareBtnClick'");
    autoSendPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopShareBtnClick(clickedView);
      }
    });
    // gotoShopGoods also receives the clicked view, while the _colletion_layout, gohome and
    // onBackClick handlers below take no argument.
    view = Utils.findRequiredView(source, R.id.gotoshopgoods_list, "method 'gotoShopGoods'");
    gotoshopgoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoShopGoods(clickedView);
      }
    });
    // The id, the activity method and this object's field all share the _colletion stem. The
    // handler is the activity's _colletion_layout method, while _colletionLayoutView only keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id._colletion_layout, "method '_colletion_layout'");
    _colletionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target._colletion_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'gohome'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gohome();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  /**
   * Reverses the constructor in three stages: it marks this binding cleared, nulls every view
   * field on the activity, then detaches and drops the ten listener views. CallSuper means an
   * overriding subclass has to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing the field lets the rest of the method keep
    // working on the activity while this object already counts as unbound.
    ShopTaobaoInfoactivity target = this.target;
    // A second call fails here, before any view or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the activity's fields set to null, code that dereferences them after unbind gets a
    // NullPointerException rather than a view from the old layout.
    target.good_from_logo = null;
    target.shopinfo_tablayout = null;
    target.shopinfo_banner = null;
    target.layout_shopping_detail_share = null;
    target.superTitleLayout = null;
    target.shopinfo_scrollView = null;
    target.gotoTop_btn = null;
    target.volume = null;
    target.shopinfo_jiage_x = null;
    target.shopinfo_jiage_x_yang = null;
    target.yujishouyi = null;
    target.shopinfo_jiage_y = null;
    target.shopinfo_yhq_num = null;
    target.shopinfo_yhq_num_1 = null;
    target.rightTextLayout = null;
    target.titleBar_close = null;
    target.titleBar_close_btn = null;
    target.coupon_at_time = null;
    target.coupon_at_time_1 = null;
    target.description = null;
    target.shengjizhuan = null;
    target.shengjizhuan_zhuan = null;
    target.rl_shengji = null;
    target.share_zhuan = null;
    target.zigou_zhuan = null;
    target.shops_down_layout = null;
    target.goodName = null;
    target.purchase_btn = null;
    target.back_icon = null;
    target.copy_bu = null;
    target.yugushouyi_layout = null;
    // shegnjiyunyingshang, ongetyhqlayout and share_layout are nulled here like the others, but
    // their listeners stay attached until the steps further down.
    target.shegnjiyunyingshang = null;
    target.left_row_layout = null;
    target.yujishouyi_layout_bg = null;
    target.yujishouyi_gone = null;
    target._colletion_img = null;
    target._colletion_txt = null;
    target.baobei_content = null;
    target.ongetyhqlayout = null;
    target.noquna_txt = null;
    target.noquna_txt_1 = null;
    target.pl_webView_layout = null;
    target.titleBar_back = null;
    target.titleBar_title = null;
    target.rightText = null;
    target.shengjizhuan_icon_img = null;
    target.righ_row_shengji = null;
    target.youhuaquan_layout_1 = null;
    target.youhuaquan_layout = null;
    target.share_layout = null;
    target.new_share_zhuan_layout = null;
    target.share_zhuan_new = null;
    target.momeny_txt_1_yang = null;
    target.momeny_txt_1 = null;
    target.momeny_jia = null;
    target.momeny_txt_2_yang = null;
    target.momeny_txt_2 = null;
    target.description_title_txt = null;
    target.pinlun_layout = null;
    target.sale_num_layout = null;
    target.sale_num_txt = null;
    target.goods_name_layout = null;
    target.quanhou_tishi_txt = null;
    target.buy_fan = null;
    target.pingtai_fan = null;
    target.yugushouyi_layout_new = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // listener, so a view that outlives this binding no longer holds the activity that way. Each
    // of these fields is set in the constructor, and a constructor that threw leaves no object to
    // unbind, so none of them is null here.
    shegnjiyunyingshangView.setOnClickListener(null);
    shegnjiyunyingshangView = null;
    ongetyhqlayoutView.setOnClickListener(null);
    ongetyhqlayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    autoSendPaiduiView.setOnClickListener(null);
    autoSendPaiduiView = null;
    autoSendChaduiView.setOnClickListener(null);
    autoSendChaduiView = null;
    autoSendPyqView.setOnClickListener(null);
    autoSendPyqView = null;
    gotoshopgoodsListView.setOnClickListener(null);
    gotoshopgoodsListView = null;
    _colletionLayoutView.setOnClickListener(null);
    _colletionLayoutView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    backLayoutView.setOnClickListener(null);
    // After this the object holds no references, and any further unbind throws at the check above.
    backLayoutView = null;
  }
}
