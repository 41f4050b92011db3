/*
 * Lets the user edit one stored number, shown under the title "微信号", and save it through
 * MySelfService. The screen fills its input from a JSON object kept in shared preferences under
 * "USERINFO". When the service reports success, a main-thread Handler updates that object with the
 * trimmed input, writes it back, records the value and closes the activity. Every finish hands the
 * caller result code 2 with a "wx_number" extra, which stays empty unless a save has succeeded.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    /**
     * Parsed copy of the "USERINFO" preference; after a successful save it is written back whole,
     * so other keys in it are kept.
     */
    private JsonObject USERINFO;
    private Handler handler;
    /**
     * Stays "" unless a save succeeds; finish always sends this value back.
     */
    private String backWeiXinNumber = "";
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        // Binding must follow setContentView and come before initView, which uses weixNumber and
        // clearEdit.
        unbinder = ButterKnife.bind(this);
        initView();
        // Built on the main thread in onCreate, so handleMessage runs there whatever thread the
        // success callback in submit runs on.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
//                根据接口返回修改本地数据
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));

                // Set before finish so that the result intent carries the saved value.
                backWeiXinNumber = weixNumber.getText().toString().trim();

                finish();
                // Returning false also lets the Handler's own handleMessage run, which does
                // nothing by default.
                return false;
            }
        });
    }

    private void initView() {
        // The default of "" applies when nothing has been stored yet.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {

            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
            // Empty text parses to null: no user info yet, so start from an empty object.
            if (USERINFO == null) {
                USERINFO = new JsonObject();
            }
        }catch (Exception e){
            // If parsing fails, initView returns early, leaving the title, the initial text and
            // the text watcher unset.
            return;
        }
        setTitleName("微信号");
        // Example: {"wx_number":"abc"} gives a JSON string whose text is "\"abc\"", and stripping
        // the quotes leaves abc; a missing key gives null, which String.valueOf turns into "null".
        String number = String.valueOf(USERINFO.get("wx_number")).replace("\"","");
        if(!"null".equals(number)){
            weixNumber.setText(number);
        }
        // The watcher is added after the initial setText, so the starting text does not change
        // clearEdit's visibility; that stays as the layout sets it until the first edit.
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while the input has at least one character.
                if (charSequence.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        // The empty check uses untrimmed text, so input of only spaces passes here even though the
        // trimmed value is what gets stored.
        String weiXinNumber = weixNumber.getText().toString();
        if (TextUtils.isEmpty(weiXinNumber)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The number goes as the sixth argument with the other five as empty strings; on success,
        // message 0 is posted, and its what value is ignored by the callback.
        MySelfService.getInstance(this).changeUserInfo("",
                "",
                "",
                "",
                "",
                weiXinNumber,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap hashMap) {

            }
        },this));
    }

    /**
     * Every exit, including the back button, passes through here and returns code 2; the extra is
     * "" unless a save succeeded first.
     */
    @Override
    public void finish(){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("wx_number",backWeiXinNumber);
        //设置返回数据
        setResult(2, resultIntent);
        super.finish();
    }
}
