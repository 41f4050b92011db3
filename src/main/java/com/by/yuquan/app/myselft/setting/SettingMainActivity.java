/*
 * Account settings page. The profile rows are drawn from the USERINFO JSON in shared preferences,
 * and refreshUser replaces that cache with the server's user data and redraws. Each edit opens a
 * one-field dialog and sends the value through MySelfService. The listener from changed() toasts
 * the result, and on success reloads the user, so cache and rows follow the server. The page also
 * measures and empties the app's cache directories, checks for updates, and signs out by blanking
 * the stored session keys.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The account settings: the signed-in user's profile (from the USERINFO cache, refreshed from the
 * server), each row's change, cache, update check and sign-out.
 */
public class SettingMainActivity extends BaseActivity {

    /**
     * Marks the WeixNumberActivity request so onActivityResult can tell its answer apart.
     */
    private static final int REQUEST_WX_NUMBER = 1;

    LinearLayout right_text_layout;
    TextView right_text;
    TextView userid;
    TextView nicheng_text;
    TextView wxNumber_text;
    ImageView user_logo;
    TextView totalcachesize;
    TextView weixin_right_txt;
    RelativeLayout bingding_mobile_layout;
    TextView bingding_mobile_txt;
    TextView bingding_zfb_txt;
    TextView zfbNumber_text;
    TextView weixin_binding_right_txt;
    TextView versionName;
    TextView taobao_shouquan;
    TextView realname_label;
    TextView realname_text;
    TextView changeRealname;
    RelativeLayout setting_ip;

    private interface OnInput {
        void onInput(String text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        right_text.setText("编辑");
        versionName.setText(AppUtils.getVerName(this));
        // The size is measured on the main thread over every file in both cache directories.
        showCacheSize();
        // The rows are first drawn from the cache by onResume, then redrawn when this answer
        // arrives.
        refreshUser();
    }

    /** Also after AddAccountNumberActivity, which rewrites USERINFO. */
    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onClick(View v) {
    }

    private HashMap userInfo() {
        // An absent or empty USERINFO gives an empty map, so every row shows its empty form.
        String json = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        HashMap map = StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, HashMap.class);
        return map == null ? new HashMap() : map;
    }

    private static String text(HashMap map, String key) {
        // The value's string form is emptied whenever StringUtils.isEmpty reports it as empty.
        String value = String.valueOf(map.get(key));
        return StringUtils.isEmpty(value) ? "" : value;
    }

    private void showUser() {
        HashMap user = userInfo();
        userid.setText("ID：" + text(user, "uid"));
        // With no nickname the mobile number stands in as the name.
        nicheng_text.setText(text(user, "nickname").isEmpty() ? text(user, "mobile") : text(user, "nickname"));
        String wx = text(user, "wx_number");
        wxNumber_text.setText(wx);
        weixin_right_txt.setText(wx.isEmpty() ? "去填写" : "修改");
        String zfb = text(user, "withdraw_to");
        zfbNumber_text.setText(zfb);
        bingding_zfb_txt.setText(zfb.isEmpty() ? "去绑定" : "更换");
        bingding_mobile_txt.setText(text(user, "mobile"));
        realname_text.setText(text(user, "realname").isEmpty() ? "未填写" : text(user, "realname"));
        // With no avatar URL the layout's default image stays.
        if (!text(user, "avatar").isEmpty()) {
            Glide.with(this).load(text(user, "avatar")).into(user_logo);
        }
    }

    /** Reloads the user from the server into USERINFO and the rows. */
    private void refreshUser() {
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                // Only map data is written, so an answer without it leaves the cache and rows
                // unchanged.
                if (hashMap.get("data") instanceof HashMap) {
                    // The data is stored as Gson JSON, the same form userInfo parses back.
                    SharedPreferencesUtils.put(SettingMainActivity.this, "USERINFO", new Gson().toJson(hashMap.get("data")));
                    runOnUiThread(() -> showUser());
                }
            }

            @Override
            public void fail(HashMap hashMap) {
            }
        }, this));
    }

    /** Toasts the answer; a success also reloads the user. */
    private OnLoadListener<HashMap> changed(final String done) {
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                runOnUiThread(() -> ToastUtils.showCenter(SettingMainActivity.this, done));
                // A success reloads the user, so the cache and the rows show the stored value.
                refreshUser();
            }

            @Override
            public void fail(HashMap hashMap) {
                runOnUiThread(() -> ToastUtils.showCenter(SettingMainActivity.this, String.valueOf(hashMap.get("msg"))));
            }
        }, this);
    }

    /**
     * The value is trimmed; an empty one only toasts, e.g. "昵称不能为空" for the 昵称 dialog, and onInput
     * is not called.
     */
    private void input(String title, String value, int inputType, final OnInput onInput) {
        final EditText edit = new EditText(this);
        edit.setInputType(inputType);
        edit.setText(value);
        new AlertDialog.Builder(this).setTitle(title).setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = edit.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showCenter(SettingMainActivity.this, title + "不能为空");
                    } else {
                        onInput.onInput(text);
                    }
                }).show();
    }

    /**
     * The dialog starts from the cached value of key, and the result goes into one of the six
     * positional changeUserInfo arguments.
     */
    private void changeUser(final String key, String title, int inputType) {
        input(title, text(userInfo(), key), inputType, text -> {
            String[] values = new String[6];
            // The slot follows this list: "realname" gives index 2, so the values become {"", "",
            // text, "", "", ""}; a key not in the list gives -1 and leaves all six empty.
            int index = Arrays.asList("nickname", "avatar", "realname", "mobile", "label", "wx_number").indexOf(key);
            for (int i = 0; i < values.length; i++) {
                values[i] = i == index ? text : "";
            }
            MySelfService.getInstance(this).changeUserInfo(values[0], values[1], values[2], values[3], values[4], values[5], changed("修改成功"));
        });
    }

    public void onEditBtnClick() {
        changeUser("avatar", "头像地址", InputType.TYPE_TEXT_VARIATION_URI);
    }

    public void setMobile() {
        // setMobile and chagedPhone both edit the mobile number the same way.
        changeUser("mobile", "手机号", InputType.TYPE_CLASS_PHONE);
    }

    public void chagedPhone() {
        changeUser("mobile", "手机号", InputType.TYPE_CLASS_PHONE);
    }

    public void changeRealname() {
        changeUser("realname", "真实姓名", InputType.TYPE_CLASS_TEXT);
    }

    public void changeNickname() {
        changeUser("nickname", "昵称", InputType.TYPE_CLASS_TEXT);
    }

    public void myLabelClick() {
        changeUser("label", "我的标签", InputType.TYPE_CLASS_TEXT);
    }

    public void chagedPWD() {
        // Password dialogs start empty; "login" and "pay" tell setPassword which password to set.
        input("登录密码", "", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                text -> MySelfService.getInstance(this).setPassword("login", text, changed("密码修改成功")));
    }

    public void setTransactionPWD() {
        input("交易密码", "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                text -> MySelfService.getInstance(this).setPassword("pay", text, changed("交易密码设置成功")));
    }

    public void settingMsgRemid() {
        MySelfService.getInstance(this).setMsgRemind(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                HashMap data = (HashMap) hashMap.get("data");
                // The answer's msg_remind is the new state: "1" is on and anything else is off.
                final boolean on = "1".equals(String.valueOf(data.get("msg_remind")));
                runOnUiThread(() -> ToastUtils.showCenter(SettingMainActivity.this, on ? "消息提醒已开启" : "消息提醒已关闭"));
            }

            @Override
            public void fail(HashMap hashMap) {
                runOnUiThread(() -> ToastUtils.showCenter(SettingMainActivity.this, String.valueOf(hashMap.get("msg"))));
            }
        }, this));
    }

    /** WeChat and Taobao authorisation are outside sign-in services: their stand-in refuses. */
    public void bindingWX() {
        ToastUtils.showCenter(this, "微信授权暂不可用");
    }

    public void taobaorenzheng() {
        ToastUtils.showCenter(this, "淘宝授权暂不可用");
    }

    public void addWeiNumber() {
        // The chosen number comes back through onActivityResult with REQUEST_WX_NUMBER.
        startActivityForResult(new Intent(this, WeixNumberActivity.class), REQUEST_WX_NUMBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with a non-empty wx_number updates the row; the row is set directly,
        // without writing USERINFO.
        if (requestCode == REQUEST_WX_NUMBER && resultCode == 2 && data != null
                && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
            wxNumber_text.setText(data.getStringExtra("wx_number"));
            weixin_right_txt.setText("修改");
        }
    }

    public void bindingZFB() {
        // AddAccountNumberActivity rewrites USERINFO, and onResume redraws the account row from it
        // on return.
        startActivity(new Intent(this, AddAccountNumberActivity.class));
    }

    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    public void clearMemory() {
        // Both the internal and the external cache are emptied; a null external directory is
        // skipped inside delete.
        delete(getCacheDir());
        delete(getExternalCacheDir());
        // The size is measured again, so the row shows what is left after deletion.
        showCacheSize();
        ToastUtils.showCenter(this, "清除成功");
    }

    private void showCacheSize() {
        long size = size(getCacheDir()) + size(getExternalCacheDir());
        // Below 1 MiB the size shows in KB, otherwise in MB: 524288 bytes give "512.0KB" and
        // 3145728 give "3.0MB"; Locale.US keeps the decimal point a dot.
        totalcachesize.setText(size < 1024 * 1024 ? String.format(Locale.US, "%.1fKB", size / 1024f)
                : String.format(Locale.US, "%.1fMB", size / 1024f / 1024f));
    }

    /**
     * Sums file lengths recursively; a null or missing path counts 0, as does a directory whose
     * listFiles returns null.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            size += size(children[i]);
        }
        return size;
    }

    /** Empties the directory (keeps the directory itself). */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            // The children go first, because File.delete fails on a directory that is not empty.
            delete(children[i]);
            children[i].delete();
        }
    }

    public void exitLoginClick() {
        new CommomDialog(this, R.style.dialog, "确定退出登录吗？", (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                // Writing "" to each key leaves the signed-out state that the rest of the app
                // reads.
                for (String key : new String[]{"TOKEN", "USERINFO", "PAY_PASSWORD", "INVITE_CODE", "LV", "LV_LOGO", "by_im_openstate"}) {
                    SharedPreferencesUtils.put(SettingMainActivity.this, key, "");
                }
                // Also signs out of the Tencent IM session; the null argument means no callback.
                V2TIMManager.getInstance().logout(null);
                Intent intent = new Intent(SettingMainActivity.this, MainTabAcitivity.class);
                intent.putExtra("tab", MainTabAcitivity.TAB_MYSELF);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // the main screen anew, signed out
                startActivity(intent);
                finish();
            }
        }).setTitle("退出登录").show();
    }
}
