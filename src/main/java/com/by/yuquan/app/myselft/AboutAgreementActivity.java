/*
 * Shows one agreement text chosen by the string extra "type" (privacy policy, user service
 * agreement, platform rules, or a level description that also uses the "lv" extra). onCreate
 * parses the extras, initView sets a fixed title for types 1 to 3, and dealData picks one of three
 * MySelfService requests. Each success callback posts to the shared handler, which reads the HTML
 * text from the response map and renders it into tvContent with Html.fromHtml. When the text is
 * empty or the string "null", it shows a centered toast instead; failures leave the content empty.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 关于整个页面，包括隐私政策和用户协议
 */
public class AboutAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Which document to show; 1 is the fallback when the extra cannot be parsed, and it also
     * selects the "secret" key in requestSecretData.
     */
    private int type=1;
    /**
     * Level id passed to getUserEqCenter; stays empty when the type parse throws, because it is
     * read after the parse.
     */
    private String lvId="";
    /**
     * Created in dealData before any request is sent, so the callbacks have a handler to post to.
     */
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        unbinder=ButterKnife.bind(this);
        Intent intent=getIntent();
        try{
            // A missing extra becomes the string "null" through String.valueOf, which
            // Integer.valueOf rejects, so the catch falls back to type 1; for example "3" gives 3
            // and "abc" gives 1.
            type=Integer.valueOf(String.valueOf(intent.getStringExtra("type")));
            lvId=intent.getStringExtra("lv");
        }catch (Exception e){
            type=1;
        }
        // initView runs before dealData so the fixed title is set first; for type 4 the title
        // comes from the response instead.
        initView();
        dealData();
        Log.e("classname===",this.getClass().getName());
    }

    private void initView() {
         // Types outside 1 to 3 get no title here; type 4 relies on setTitleName in requestEqData.
         switch (type){
             case 1:
                 setTitleName("隐私政策");

                 break;
             case 2:
                 setTitleName("用户服务协议");
                 break;
             case 3:
                 setTitleName("平台服务协议和交易规则");
                 break;
         }
    }

    private void dealData() {
        handler = new Handler() ;
        // Type 2 goes to getAgreement and 4 to getUserEqCenter; every other value, including 1 and
        // 3, goes to getSecret.
        if (2==type){
            requestAgreementData();
        }else if (4==type){
            requestEqData();
        }else{
            requestSecretData();
        }

    }

    /**
     * Fetches the description for lvId, reading data.descs as the HTML body and data.title as the
     * page title; String.valueOf turns a missing key into "null", hence the "null" check below.
     */
    private void requestEqData() {
        MySelfService.getInstance(this).getUserEqCenter(lvId,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // A null data value throws NullPointerException and a non-map value
                            // throws ClassCastException; both are only printed by the catch.
                            HashMap mapParent=(HashMap)msg.get("data");
                            String str = String.valueOf(mapParent.get("descs"));
                            String title=String.valueOf(mapParent.get("title"));
                            setTitleName(title);
                            if (TextUtils.isEmpty(str) || "null".equals(str)) {
                                Toast toast = Toast.makeText(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                            } else {
                                tvContent.setText(Html.fromHtml(str));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) {

            }
        },AboutAgreementActivity.this));
    }

    /**
     * 隐私政策或平台服务协议
     */
    private void requestSecretData(){
        MySelfService.getInstance(this).getSecret(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            HashMap mapParent=(HashMap)msg.get("data");
                            String str;
                            // getSecret returns both texts in one map: type 1 shows "secret", and
                            // any other type reaching here, such as 3, shows "service".
                            if (1==type){
                                str = String.valueOf(mapParent.get("secret"));
                            }else{
                                str = String.valueOf(mapParent.get("service"));
                            }

                            if (TextUtils.isEmpty(str) || "null".equals(str)) {
                                Toast toast = Toast.makeText(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                            } else {
                                tvContent.setText(Html.fromHtml(str));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) {

            }
        },AboutAgreementActivity.this));
    }

    /**
     * 用户服务协议
     */
    private void requestAgreementData() {
        MySelfService.getInstance(this).getAgreement(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // Unlike the other two requests, the agreement text is the data value
                            // itself rather than a field inside it.
                            String str = String.valueOf(msg.get("data"));
                            if (TextUtils.isEmpty(str) || "null".equals(str)) {
                                Toast toast = Toast.makeText(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                            } else {
                                tvContent.setText(Html.fromHtml(str));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) {

            }
        },AboutAgreementActivity.this));
    }


    /**
     * Overrides the base class click handler; nothing on this page reacts to it.
     */
    @Override
    public void onClick(View v) {

    }
}
