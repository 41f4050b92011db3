/*
 * Binds the views of a product detail screen's layout to fields of ShopJingDongInfoactivity and
 * routes taps on twelve of those views to its handler methods. The constructor looks up each view
 * under the given root, casts it to the field's declared type and assigns it straight onto the
 * target, so those target fields must be reachable from this package. Each clickable view is also
 * kept in a View field here, so unbind can later detach its listener. The constructor must run
 * first and unbind may run only once; after that, the target's bound fields and this binding's
 * view fields are all null.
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
import com.tencent.smtt.sdk.WebView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object must keep it and call unbind
 * to drop the view references it set up.
 */
public class ShopJingDongInfoactivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses a null value here to reject a second
   * call.
   */
  private ShopJingDongInfoactivity target;

  /**
   * Each numbered View field holds one view that got a click listener in the constructor. unbind
   * clears that listener through this field and then nulls it, which is why views bound only for a
   * method, with no field on the target, still need a slot here.
   */
  private View view2131296798;

  private View view2131297975;

  private View view2131297137;

  private View view2131298663;

  private View view2131298656;

  /**
   * These three fields hold the icons that all forward to onTopShareBtnClick.
   */
  private View view2131296375;

  private View view2131296373;

  private View view2131296377;

  private View view2131296286;

  private View view2131297231;

  private View view2131297140;

  private View view2131296391;

  /**
   * Binds against the activity's window decor view, so it must run after the content view is set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public ShopJingDongInfoactivity_ViewBinding(ShopJingDongInfoactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be resolved under a view other than the decor.
   * Every lookup is required: ButterKnife's Utils throws an IllegalStateException, with the quoted
   * description in its message, when an id is absent or the view has the wrong type.
   */
  @UiThread
  public ShopJingDongInfoactivity_ViewBinding(final ShopJingDongInfoactivity target, View source) {
    // The listeners below capture the final parameter, not this field, so nulling the field in
    // unbind does not stop them; that is why unbind also removes each listener explicitly.
    this.target = target;

    // Reused scratch reference for each view that also gets a listener. That view is looked up
    // untyped, cast for the target field where there is one, then stored and wired.
    View view;
    target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
    target.shopinfo_tablayout = Utils.findRequiredViewAsType(source, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.shopinfo_banner = Utils.findRequiredViewAsType(source, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
    target.layout_shopping_detail_share = Utils.findRequiredViewAsType(source, R.id.layout_shopping_detail_share, "field 'layout_shopping_detail_share'", LinearLayout.class);
    target.superTitleLayout = Utils.findRequiredViewAsType(source, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
    target.shopinfo_scrollView = Utils.findRequiredViewAsType(source, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
    target.gotoTop_btn = Utils.findRequiredViewAsType(source, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
    target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
    target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
    target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
    target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
    target.coupon_at_time_1 = Utils.findRequiredViewAsType(source, R.id.coupon_at_time_1, "field 'coupon_at_time_1'", TextView.class);
    target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The description names both the field and copyDes, so a missing view reports both uses.
    // Splitting findRequiredView and castView keeps the untyped view at hand for the listener.
    view = Utils.findRequiredView(source, R.id.copy_bu, "field 'copy_bu' and method 'copyDes'");
    target.copy_bu = Utils.castView(view, R.id.copy_bu, "field 'copy_bu'", TextView.class);
    // Kept so unbind can still detach this listener after it has already nulled the target's
    // copy_bu field.
    view2131296798 = view;
    // The debouncing listener drops rapid repeated taps and calls copyDes from doClick; it ignores
    // v because copyDes takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyDes();
      }
    });
    target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
    target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
    target.share_zhuan = Utils.findRequiredViewAsType(source, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
    target.zigou_zhuan = Utils.findRequiredViewAsType(source, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
    target.shops_down_layout = Utils.findRequiredViewAsType(source, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
    target.shopName_layout = Utils.findRequiredViewAsType(source, R.id.shopName_layout, "field 'shopName_layout'", RelativeLayout.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", ImageView.class);
    // Field name and id differ here: shopName_txt is bound from the shopName id, so renaming
    // either side must keep this pairing.
    target.shopName_txt = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName_txt'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target._colletion_img = Utils.findRequiredViewAsType(source, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
    target._colletion_txt = Utils.findRequiredViewAsType(source, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
    target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
    // The id is onGetYhqLayout while the field is ongetyhqlayout; only the letter case differs.
    // Taps on this view call startApp.
    view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
    target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
    view2131297975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startApp();
      }
    });
    // The gotoShop field and the gotoShop method share a name; the binding reaches each one
    // through its own member.
    view = Utils.findRequiredView(source, R.id.gotoShop, "field 'gotoShop' and method 'gotoShop'");
    target.gotoShop = Utils.castView(view, R.id.gotoShop, "field 'gotoShop'", TextView.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoShop();
      }
    });
    target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
    target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", RelativeLayout.class);
    // The id, the field and the method all use the spelling shegnjiyunyingshang, and each must
    // match the target exactly as written.
    view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
    target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shegnjiyunyingshang();
      }
    });
    // Bound as the com.tencent.smtt.sdk WebView from the shopdetailsfragment_layout id, so the
    // layout must declare that exact class there or castView throws.
    target.shopdetailsfragment_webveiw = Utils.findRequiredViewAsType(source, R.id.shopdetailsfragment_layout, "field 'shopdetailsfragment_webveiw'", WebView.class);
    target.tv_detail_more = Utils.findRequiredViewAsType(source, R.id.tv_detail_more, "field 'tv_detail_more'", TextView.class);
    target.tv_detail_more_layout = Utils.findRequiredViewAsType(source, R.id.tv_detail_more_layout, "field 'tv_detail_more_layout'", LinearLayout.class);
    target.open_icon = Utils.findRequiredViewAsType(source, R.id.open_icon, "field 'open_icon'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under v_line is accepted.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.form_shop_icon_img = Utils.findRequiredViewAsType(source, R.id.form_shop_icon_img, "field 'form_shop_icon_img'", ImageView.class);
    target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
    target.youhuaquan_layout = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
    target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
    target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
    target.righ_row_shengji = Utils.findRequiredViewAsType(source, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    view2131298656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.shopinfo_yhq_num_1 = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num_1, "field 'shopinfo_yhq_num_1'", TextView.class);
    target.noquna_txt_1 = Utils.findRequiredViewAsType(source, R.id.noquna_txt_1, "field 'noquna_txt_1'", TextView.class);
    target.left_row_layout = Utils.findRequiredViewAsType(source, R.id.left_row_layout, "field 'left_row_layout'", LinearLayout.class);
    target.yujishouyi_layout_bg = Utils.findRequiredViewAsType(source, R.id.yujishouyi_layout_bg, "field 'yujishouyi_layout_bg'", LinearLayout.class);
    target.yujishouyi_gone = Utils.findRequiredViewAsType(source, R.id.yujishouyi_gone, "field 'yujishouyi_gone'", TextView.class);
    target.buy_fan = Utils.findRequiredViewAsType(source, R.id.buy_fan, "field 'buy_fan'", TextView.class);
    target.pingtai_fan = Utils.findRequiredViewAsType(source, R.id.pingtai_fan, "field 'pingtai_fan'", TextView.class);
    target.yugushouyi_layout_new = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout_new, "field 'yugushouyi_layout_new'", LinearLayout.class);
    target.goods_details_title_layout = Utils.findRequiredViewAsType(source, R.id.goods_details_title_layout, "field 'goods_details_title_layout'", LinearLayout.class);
    // Bound only for its click, so the target keeps no field for this view. The handler receives
    // the tapped view so it can tell this icon from the two below.
    view = Utils.findRequiredView(source, R.id.auto_send_paidui_iv, "method 'onTopShareBtnClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopShareBtnClick(v);
      }
    });
    // Same handler as the icon above; the handler can tell the two apart only through v.
    view = Utils.findRequiredView(source, R.id.auto_send_chadui_iv, "method 'onTopShareBtnClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopShareBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_send_pyq_iv, "method 'onTopShareBtnClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopShareBtnClick(v);
      }
    });
    // From here on, each view exists on the target only through its handler; the numbered field is
    // its only reference and lets unbind detach it.
    view = Utils.findRequiredView(source, R.id._colletion_layout, "method '_colletion_layout'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._colletion_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'gohome'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gohome();
      }
    });
    // gotoShopGoods receives the tapped view, unlike gohome and onBackClick.
    view = Utils.findRequiredView(source, R.id.gotoshopgoods_list, "method 'gotoShopGoods'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoShopGoods(v);
      }
    });
    // Last binding; all twelve listeners are attached once this completes.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopJingDongInfoactivity target = this.target;
    // A second call finds the field null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view field is reset, so any later call sees the bindings as already gone.
    this.target = null;

    // Nulls every field the constructor assigned on the target, so the screen drops its view
    // references. The method-only views had no target field and need no entry here.
    target.good_from_logo = null;
    target.shopinfo_tablayout = null;
    target.back_icon = null;
    target.shopinfo_banner = null;
    target.layout_shopping_detail_share = null;
    target.superTitleLayout = null;
    target.shopinfo_scrollView = null;
    target.gotoTop_btn = null;
    target.volume = null;
    target.shopinfo_jiage_x = null;
    target.yujishouyi = null;
    target.shopinfo_jiage_y = null;
    target.shopinfo_yhq_num = null;
    target.coupon_at_time = null;
    target.coupon_at_time_1 = null;
    target.noquna_txt = null;
    target.description = null;
    target.copy_bu = null;
    target.shengjizhuan = null;
    target.shengjizhuan_zhuan = null;
    target.share_zhuan = null;
    target.zigou_zhuan = null;
    target.shops_down_layout = null;
    target.shopName_layout = null;
    target.shopLogo = null;
    target.shopName_txt = null;
    target.goodName = null;
    target._colletion_img = null;
    target._colletion_txt = null;
    target.purchase_btn = null;
    target.ongetyhqlayout = null;
    target.gotoShop = null;
    target.rl_shengji = null;
    target.yugushouyi_layout = null;
    target.shegnjiyunyingshang = null;
    target.shopdetailsfragment_webveiw = null;
    target.tv_detail_more = null;
    target.tv_detail_more_layout = null;
    target.open_icon = null;
    target.v_line = null;
    target.form_shop_icon_img = null;
    target.youhuaquan_layout_1 = null;
    target.youhuaquan_layout = null;
    target.shopinfo_jiage_x_yang = null;
    target.shengjizhuan_icon_img = null;
    target.righ_row_shengji = null;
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
    target.shopinfo_yhq_num_1 = null;
    target.noquna_txt_1 = null;
    target.left_row_layout = null;
    target.yujishouyi_layout_bg = null;
    target.yujishouyi_gone = null;
    target.buy_fan = null;
    target.pingtai_fan = null;
    target.yugushouyi_layout_new = null;
    target.goods_details_title_layout = null;

    // Detaches each of the twelve listeners, which hold the target, before dropping the view
    // reference. Nulling the field alone would leave each view's listener pointing at the screen.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131298663.setOnClickListener(null);
    view2131298663 = null;
    view2131298656.setOnClickListener(null);
    view2131298656 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
