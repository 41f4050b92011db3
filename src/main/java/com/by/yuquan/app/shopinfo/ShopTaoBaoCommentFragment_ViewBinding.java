/*
 * Binds a ShopTaoBaoCommentFragment's view fields to views found under a root view and routes
 * clicks on three of those views to the fragment's handler methods. The constructor does all
 * lookups and listener setup in one pass, and unbind reverses it by nulling every field and
 * detaching every listener. The two methods must run in that order and unbind only once, because
 * the target reference doubles as the "still bound" flag.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;

public class ShopTaoBaoCommentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a second call can
   * detect it and fail.
   */
  private ShopTaoBaoCommentFragment target;

  /**
   * Holds the view behind gotoshopgoods_list so that unbind can remove its click listener, since
   * the fragment's field is nulled first.
   */
  private View boundGotoShopGoodsView;

  private View boundGotoShopView;

  private View boundLookCommentView;

  @UiThread
  public ShopTaoBaoCommentFragment_ViewBinding(final ShopTaoBaoCommentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted description only labels the failure message.
    target.shopcomment_layout_nine_grid = Utils.findRequiredViewAsType(source, R.id.shopcomment_layout_nine_grid, "field 'shopcomment_layout_nine_grid'", MyNineGridLayout.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.time_goodinfo = Utils.findRequiredViewAsType(source, R.id.time_goodinfo, "field 'time_goodinfo'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.pinglun_content = Utils.findRequiredViewAsType(source, R.id.pinglun_content, "field 'pinglun_content'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
    target.score_1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score_1'", TextView.class);
    target.score_2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score_2'", TextView.class);
    target.score_3 = Utils.findRequiredViewAsType(source, R.id.score_3, "field 'score_3'", TextView.class);
    target.rl_score1 = Utils.findRequiredViewAsType(source, R.id.rl_score1, "field 'rl_score1'", RelativeLayout.class);
    target.rl_score2 = Utils.findRequiredViewAsType(source, R.id.rl_score2, "field 'rl_score2'", RelativeLayout.class);
    target.rl_score3 = Utils.findRequiredViewAsType(source, R.id.rl_score3, "field 'rl_score3'", RelativeLayout.class);
    // This view is looked up once and used twice: it is cast into the fragment field and also
    // given a click listener. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.gotoshopgoods_list, "field 'gotoshopgoods_list' and method 'gotoShopGoods'");
    target.gotoshopgoods_list = Utils.castView(view, R.id.gotoshopgoods_list, "field 'gotoshopgoods_list'", TextView.class);
    boundGotoShopGoodsView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // finished being handled, so a quick double tap calls gotoShopGoods only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view. gotoShop and lookcomment are called with no
        // arguments.
        target.gotoShopGoods(p0);
      }
    });
    target.score_1_txt = Utils.findRequiredViewAsType(source, R.id.score_1_txt, "field 'score_1_txt'", TextView.class);
    target.score_2_txt = Utils.findRequiredViewAsType(source, R.id.score_2_txt, "field 'score_2_txt'", TextView.class);
    target.score_3_txt = Utils.findRequiredViewAsType(source, R.id.score_3_txt, "field 'score_3_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoShop, "field 'gotoShop' and method 'gotoShop'");
    target.gotoShop = Utils.castView(view, R.id.gotoShop, "field 'gotoShop'", TextView.class);
    boundGotoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShop();
      }
    });
    target.score_layout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", LinearLayout.class);
    target.shopcomment_from_logo = Utils.findRequiredViewAsType(source, R.id.shopcomment_from_logo, "field 'shopcomment_from_logo'", ImageView.class);
    target.ll_no_pl_detail = Utils.findRequiredViewAsType(source, R.id.ll_no_pl_detail, "field 'll_no_pl_detail'", LinearLayout.class);
    target.ll_ok_pl_detail = Utils.findRequiredViewAsType(source, R.id.ll_ok_pl_detail, "field 'll_ok_pl_detail'", LinearLayout.class);
    target.ll_no_dp_detail = Utils.findRequiredViewAsType(source, R.id.ll_no_dp_detail, "field 'll_no_dp_detail'", LinearLayout.class);
    target.ll_ok_dp_detail = Utils.findRequiredViewAsType(source, R.id.ll_ok_dp_detail, "field 'll_ok_dp_detail'", LinearLayout.class);
    target.form_shop_icon_img = Utils.findRequiredViewAsType(source, R.id.form_shop_icon_img, "field 'form_shop_icon_img'", ImageView.class);
    // The lookcomment view has no matching fragment field, so boundLookCommentView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.lookcomment, "method 'lookcomment'");
    boundLookCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookcomment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then clearing the field means any later unbind call sees null
    // and throws instead of nulling fields twice.
    ShopTaoBaoCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopcomment_layout_nine_grid = null;
    target.totalCount = null;
    target.user_logo = null;
    target.time_goodinfo = null;
    target.userName = null;
    target.pinglun_content = null;
    target.shopName = null;
    target.shopIcon = null;
    target.score_1 = null;
    target.score_2 = null;
    target.score_3 = null;
    target.rl_score1 = null;
    target.rl_score2 = null;
    target.rl_score3 = null;
    target.gotoshopgoods_list = null;
    target.score_1_txt = null;
    target.score_2_txt = null;
    target.score_3_txt = null;
    target.gotoShop = null;
    target.score_layout = null;
    target.shopcomment_from_logo = null;
    target.ll_no_pl_detail = null;
    target.ll_ok_pl_detail = null;
    target.ll_no_dp_detail = null;
    target.ll_ok_dp_detail = null;
    target.form_shop_icon_img = null;

    // Each anonymous listener captures the fragment, so clearing the listeners stops the views
    // from keeping the fragment reachable after unbind. These calls rely on the constructor having
    // set all three views.
    boundGotoShopGoodsView.setOnClickListener(null);
    boundGotoShopGoodsView = null;
    boundGotoShopView.setOnClickListener(null);
    boundGotoShopView = null;
    boundLookCommentView.setOnClickListener(null);
    boundLookCommentView = null;
  }
}
