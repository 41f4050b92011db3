/*
 * Shows a product's review summary: the total review count, the shop icon, name and up to three
 * scores, and the first review with avatar, text, date plus SKU info and an image grid. The host
 * sets data through setOrigin_id, initShopLogo and initData, the last two only after onCreateView
 * has bound the views. initData reads nested HashMap and ArrayList values and drops any exception.
 * One click handler opens the full review list built from origin_id, and another opens shopUrl
 * only for type codes 11 and 12. Both handlers share one 1000 ms click throttle.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {



    @BindView(R.id.shopcomment_layout_nine_grid)
    public
    MyNineGridLayout shopcomment_layout_nine_grid;

    @BindView(R.id.totalCount)
    public TextView totalCount;

    @BindView(R.id.user_logo)
    public ImageView user_logo;

    @BindView(R.id.time_goodinfo)
    public TextView time_goodinfo;


    @BindView(R.id.userName)
    public TextView userName;

    @BindView(R.id.pinglun_content)
    public TextView pinglun_content;


    @BindView(R.id.gotoShop)
    public TextView gotoShop;


    @BindView(R.id.shopName)
    public TextView shopName;

    @BindView(R.id.shopIcon)
    public ImageView shopIcon;

    @BindView(R.id.score_1)
    public TextView score_1;

    @BindView(R.id.score_2)
    public TextView score_2;

    @BindView(R.id.score_3)
    public TextView score_3;

    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;

    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;

    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;
    /**
     * Set by setOrigin_id and read only by lookcomment; null or empty disables that link.
     */
    private String origin_id;

    public void setOrigin_id(String origin_id){
        this.origin_id = origin_id;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView and is also what onCreateView returns.
        mView = inflater.inflate(R.layout.shopcommentfragment_layout,null);
        // Binding must come before Theme.setThemeColor, since gotoShop stays null until
        // ButterKnife fills it.
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop,5);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * type starts at 11, so gotoShop allows opening the shop even if initShopLogo is never called;
     * shopUrl starts empty, so gotoShop shows a toast until initData supplies a URL.
     */
    private int type = 11;
    private  String shopUrl = "";
    /**
     * Touches shopcomment_from_logo, so it needs the bound views; it stores the code for gotoShop
     * and picks a logo, and any unknown code such as 0 gets the same logo as 11.
     */
    public void initShopLogo(int type){
        this.type = type;
        switch (type) {
            case 11:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
    }
    /**
     * Expects keys rate (a map holding rateList and totalCount), shopIcon, shopName, shopUrl and
     * score (a list); the outer catch ends the method at the first failure, so views set before it
     * keep their new values.
     */
    public void initData(HashMap mMap){

        try{
            ArrayList mList = new ArrayList();
            // The inner try lets processing go on when rate or rateList is missing or of another
            // type: mList then stays empty, or becomes null if rateList is absent.
            try{
                HashMap rate = (HashMap) mMap.get("rate");
                mList = (ArrayList) rate.get("rateList");
            }catch (Exception e){
            }

            // Example: a totalCount of 25 yields a label ending in (25); if rate is absent this
            // line throws and initData stops here.
            totalCount.setText("宝贝评论(" + ((HashMap) mMap.get("rate")).get("totalCount") + ")");

            // String.valueOf turns a missing shopIcon into the text "null", which is then passed
            // to Glide as the URL.
            Glide.with(getContext()).load(String.valueOf(mMap.get("shopIcon"))).into(shopIcon);



            shopName.setText(String.valueOf(mMap.get("shopName")));

            // A missing shopUrl becomes empty, which gotoShop checks for.
            shopUrl = mMap.get("shopUrl") == null ? "" : String.valueOf(mMap.get("shopUrl"));
            ArrayList score = (ArrayList) mMap.get("score");
            // Only the first three scores are shown, each guarded by size, so a two-item list
            // leaves score_3 unchanged; a missing score list throws and ends initData.
            if(score.size()>0){
                score_1.setText(String.valueOf(score.get(0)));
            }
            if(score.size()>1){
                score_2.setText(String.valueOf(score.get(1)));
            }
            if(score.size()>2){
                score_3.setText(String.valueOf(score.get(2)));
            }

            // Only the first review is shown; with no reviews the reviewer views keep their
            // previous content.
            if(mList != null && mList.size() > 0){
                HashMap infoHashMap = (HashMap) mList.get(0);
                pinglun_content.setText(String.valueOf(infoHashMap.get("content")));
                time_goodinfo.setText(infoHashMap.get("dateTime")+"  "+infoHashMap.get("skuInfo"));

                GlideUrl glideUrl = null;
                try{
                    glideUrl = new GlideUrl("http:" + infoHashMap.get("headPic"), new LazyHeaders.Builder()
                            .build());
                }catch (Exception e){
                }
                // The corner radius is 16 dp converted to pixels for this screen; only decoded
                // resources go to the disk cache, and the memory cache stays enabled.
                RequestOptions options = RequestOptions
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false).transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));
                Glide.with(getContext()).load(glideUrl).apply(options).into(user_logo);

                userName.setText(String.valueOf(infoHashMap.get("userName")));


                ArrayList picData = new ArrayList();
                ArrayList pinglun_image = (ArrayList) infoHashMap.get("images");
                if(pinglun_image != null){
                    for(int k = 0;k<pinglun_image.size();k++){
                        // Each image gets the same http: prefix as the avatar URL.
                        picData.add("http:"+ pinglun_image.get(k));
                    }
                }
                // The grid always receives a list, which is empty when images is missing.
                shopcomment_layout_nine_grid.setUrlList(picData);
            }


        }catch (Exception e){
        }


    }



    /**
     * Ignores a click within 1000 ms of the last accepted click on either handler, as both share
     * mLastClickTime: clicks at 5000 and 5800 ms leave the second one ignored (800 <= 1000).
     */
    @OnClick(R.id.lookcomment)
    public void lookcomment(){
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - mLastClickTime) <= 1000L) {

            return;
        }

        mLastClickTime = curClickTime;
        // With no origin_id nothing opens; otherwise the id becomes the auctionNumId query value.
        if(!TextUtils.isEmpty(origin_id)){
            String url = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId="+origin_id;
            Intent mIntent = new Intent(getContext(),AutoTitleWebViewActiuvity.class);
            mIntent.putExtra("url",url);
            startActivity(mIntent);
        }

    }


    /**
     * Zero lets the first click on either handler through, since the current time minus zero is
     * far above 1000 ms.
     */
    private long mLastClickTime = 0;

    @OnClick(R.id.gotoShop)
    public void gotoShop(){
        // Continues only when ClickUtils.isFastClick returns true; the shared time check then
        // applies as well.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - mLastClickTime) <= 1000L) {
            return;
        }

        mLastClickTime = curClickTime;

        if(TextUtils.isEmpty(shopUrl)){
            ToastUtils.showCenter(getContext(),"获取店铺地址失败");
            return;
        }
        // only Taobao and Tmall shops can be opened
        if(type == 11 || type == 12){
            if(TextUtils.isEmpty(shopUrl)){
                ToastUtils.showCenter(getContext(),"店铺地址获取失败");
                return;
            }
            // Type codes other than 11 and 12 reach no branch, so the click does nothing and shows
            // no message.
            Intent mIntent = new Intent(getContext(),AutoTitleWebViewActivity1.class);
            mIntent.putExtra("url",shopUrl);
            startActivity(mIntent);
        }

    }
}
