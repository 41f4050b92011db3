/*
 * Shows the user's withdrawal history as a paged list that grows as the user scrolls. onCreate
 * binds the views and creates the Handler, then initView sets the title, decides whether to show
 * the right-hand label from stored user info, and wraps the list adapter in a load-more adapter.
 * Nothing calls initData except onLoadMore, so every page, including the first, is requested from
 * there. Each response is turned into a JSON string, posted to the Handler, and then shown as the
 * empty-state view, a no-more footer, or new rows appended to the list that the adapter shares.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtractcashDetailed_tx_Activity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    public  LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public  TextView right_text;
    @BindView(R.id.listView)
    public  RecyclerView listView ;
    @BindView(R.id.nomessage_layout)
    public  LinearLayout nomessage_layout ;
    @BindView(R.id.nomessage_txt)
    public  TextView nomessage_txt ;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    /**
     * Set from the most recent onLoadMore call. The Handler uses it to switch off further loading
     * once a later page comes back empty.
     */
    private  LoadMoreAdapter.Enabled loadMoreEnabled;
    private  LoadMoreAdapter loadMoreAdapter;
    private  TiXianDetaileAdapter adapter ;
    /**
     * The adapter reads this same list instance. Every change to it needs a matching notify call
     * on the adapter.
     */
    private ArrayList<HashMap<String,String>> list = new ArrayList<>() ;
    private Handler handler ;
    /**
     * Number of the page most recently requested. It starts at 0, so the first ++page in
     * onLoadMore asks for page 1.
     */
    private int page = 0 ;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder = ButterKnife.bind(this);
        // initHandler declares throws Exception, so the call must be wrapped. The Handler has to
        // exist before any response is posted to it.
        try {
            initHandler();
        }catch (Exception e)
        {

        }
        initView();
    }
    private void initView()
    {
        initErrorView();
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // The stored user info is a JSON string, with "" as the default. If it is missing or
        // cannot be parsed, the catch block below hides the label.
        String userinfo_str = String.valueOf(SharedPreferencesUtils.get(this,"USERINFO",""));
        try
        {
            Gson gson = new Gson() ;
            HashMap hashMap = gson.fromJson(userinfo_str, HashMap.class);
            // String.valueOf turns a missing lv into the text "null", which fails the check and
            // hides the label.
            String lv = String.valueOf(hashMap.get("lv"));
            if(lv.contains("运营商"))
            {
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            }else {
                right_text.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {
            right_text.setVisibility(View.GONE);
        }
        // The right-hand layout is shown even when its text is hidden, so its click handler can
        // still fire.
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this,R.mipmap.no_msg_bg));
        // The shared no-data text is used only when it is non-empty and not the literal string
        // "null"; otherwise the layout's own text stays.
        if(!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler()throws  Exception
    {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0 is the only message type this Handler posts, and it is used for a page of
                // withdrawal records.
                switch (msg.what) {
                    case 0:
                        Gson gson = new Gson();
                        ArrayList<HashMap<String,String>> list_net = gson.fromJson((String) msg.obj, new TypeToken<ArrayList<HashMap<String,String>>>() {
                        }.getType());
                        // Page 1 starts a fresh list. Old rows are cleared, and an empty first
                        // page shows the no-message layout in place of the list.
                        if(page == 1 )
                        {
                            list.clear();
                            if(list_net.size()==0)
                            {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                return false ;
                            }else {
                                nomessage_layout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty page after the first means there is no more data. Loading is
                        // switched off and the no-more footer is shown. The footer sits just after
                        // the data rows, so with 20 rows it is refreshed at position 20.
                        if(list_net.size()==0 && page != 1) {
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                            return false ;
                        }
                        // Only the new rows are reported as inserted. For example, 20 existing
                        // rows plus 10 new ones gives notifyItemRangeInserted(20, 10).
                        int postionstart = list.size();
                        list.addAll(list_net);
                        adapter.notifyItemRangeInserted(postionstart, list_net.size());
                        break;
                }
                return false;
            }
        });
    }
    private void initData(int page) {
        Log.i("=page==",""+page);
        // Stored so that the Handler can tell the first page from later ones when the response
        // arrives.
        this.page = page ;
        MySelfService.getInstance(this)
                .withdrawList_userMoney(page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        Message message = new Message();
                        message.what = 0;
                        // The "data" entry is turned back into a JSON string so the Handler can
                        // parse it into a typed list of string maps.
                        message.obj = new Gson().toJson(data.get("data"));
                        // The Handler was created on the main thread in onCreate, so list and view
                        // updates run there whatever thread the callback runs on.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap data) {

                    }
                }, this));
    }

    private void initListView() {
        // The adapter is given the activity's list itself, so rows appended by the Handler show up
        // after a notify call.
        adapter = new TiXianDetaileAdapter(ExtractcashDetailed_tx_Activity.this, list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(ExtractcashDetailed_tx_Activity.this));
        listView.setAdapter(adapter);
        loadMoreAdapter = LoadMoreWrapper
                .with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer's animated image uses custom loading-image bytes when
                        // ImageUtils returns any, and the bundled loading drawable when it returns
                        // null.
                        GifImageView giv = (GifImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] image = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        if (image != null) {
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(image).into(giv);
                        } else {
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(R.drawable.loading_dialog).into(giv);
                        }
                        if (giv != null) {
                            giv.startAnimation();
                        }
                        loadMoreEnabled = enabled;
                        // The page number is incremented before the request, so each
                        // scroll-triggered load asks for the next page.
                        initData(++page);
                    }
                }).into(listView);
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * The view binding calls this method when the right-hand title area is tapped; it opens
     * FanyongActivity.
     */
    @OnClick({R.id.right_text_layout})
    public void right_text_layout()
    {
        Intent intent = new Intent(this, FanyongActivity.class);
        startActivity(intent);
    }
}
