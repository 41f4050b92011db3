/*
 * Lets the user add or replace the account that withdrawals go to, entered as a name, an account
 * number and an SMS code. initView reads the cached USERINFO JSON to choose between add mode and
 * change mode. The handler created in onCreate brings every async result back to the UI. It
 * handles countdown updates for the code button, a successful bind that triggers a profile reload,
 * and a successful reload that shows a toast and closes the screen. The handler must exist before
 * either button is used, because both paths post to it.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class AddAccountNumberActivity extends BaseActivity {
    /**
     * Created in initHandler without a Looper argument, so it is tied to the thread that runs
     * onCreate. Messages posted from service callbacks are therefore handled there.
     */
    private Handler handler;
    /**
     * Started by getYzmClick with the handler, and stopped in onDestroy.
     */
    private CountDownTime countdowntime = new CountDownTime();

    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    private void initHandler() throws Exception {
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0: countdown tick, 1: countdown finished, 2: account bound, 3: user info refreshed
                switch (msg.what) {
                    case 0:
                        // arg1 holds the remaining count, shown with an S suffix. For example, 42
                        // becomes "42S".
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        // A successful bind is not confirmed directly. The profile is fetched
                        // first, so the cached USERINFO holds the new account before the screen
                        // closes.
                        getUserInfo();
                        break;
                    case 3:
                        // The toast text follows the mode chosen in initView, not anything the
                        // server returned.
                        if(isEdit){
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "修改成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }else{
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "添加成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        finish();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well; the plain
                // Handler's version does nothing.
                return false;
            }
        });
    }

    /**
     * Fetches the profile. Only when the response holds a non-null data map does it overwrite the
     * USERINFO cache with that map as JSON and post message 3. A missing map or a failure leaves
     * the screen open.
     */
    private void getUserInfo() {
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        HashMap map = (HashMap) data.get("data");
                        if (map != null) {
                            SharedPreferencesUtils.put(AddAccountNumberActivity.this, "USERINFO", new Gson().toJson(map));
                            handler.sendEmptyMessage(3);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {

                    }
                }, this
        ));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        try {
            initHandler();
        } catch (Exception e) {
        }
    }

    /**
     * Set by initView. It is true when the cached profile already has a non-empty withdraw_to,
     * which selects the change title and the change-success toast.
     */
    private boolean isEdit = false;

    private void initView() {
        try {
            // The stored value is turned into a string before parsing, so Gson always receives
            // text.
            String userInfoJson = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
            HashMap userInfo;
            try{
                // If parsing throws, the method returns before any title is set. Gson returns null
                // for empty input, so an empty cache makes the next get throw, and the inner catch
                // keeps isEdit false.
                userInfo = new Gson().fromJson(userInfoJson, HashMap.class);
            }catch (Exception e){
                return;
            }
            try {
                // String.valueOf also accepts numbers and other non-string values. An empty result
                // counts as no account: withdraw_to "" gives add mode.
                if (userInfo.get("withdraw_to") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("withdraw_to")))) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
            } catch (Exception e) {
                isEdit = false;
            }
        } catch (Exception e) {
            isEdit = false;
        }
        if (isEdit) {
            setTitleName("更换账号");
        } else {
            setTitleName("添加账号");
        }
    }

    /**
     * Checks the name, the account number and the code in that order, stopping with a centred
     * toast at the first empty one, so one tap shows at most one message. Whitespace-only input
     * counts as filled, because TextUtils.isEmpty checks only the length.
     */
    @OnClick(R.id.submit)
    public void onSubmitClick() {
        String username = zfb_username.getText().toString();
        String zfbnumber = zfb_number.getText().toString();
        String yzm = userYZM.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast toast = Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(zfbnumber)) {
            Toast toast = Toast.makeText(this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            Toast toast = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        MySelfService.getInstance(this).bind_info_zfb(username, zfbnumber, yzm, new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        // Only a non-null data field moves the flow forward. The value is attached
                        // as obj, but case 2 reads only what.
                        if (data.get("data") != null) {
                            Message msg = new Message();
                            msg.obj = data.get("data");
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void fail(HashMap data) {

                    }
                }, this
        ));

    }

    /**
     * Starts the countdown with an action that requests an SMS code of type "update" for the
     * mobile number in the cached profile. If the cached JSON cannot be parsed, no code is
     * requested.
     */
    @OnClick(R.id.getYzmBtn)
    public void getYzmClick() {
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                String userInfoJson = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this, "USERINFO", ""));
                HashMap userInfo;
                try{
                    userInfo = new Gson().fromJson(userInfoJson, HashMap.class);
                }catch (Exception e){
                    return;
                }
                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(String.valueOf(userInfo.get("mobile")), "update");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in getYzmClick when the activity is destroyed.
        if (countdowntime != null) {
            countdowntime.stop();
        }
    }

}
