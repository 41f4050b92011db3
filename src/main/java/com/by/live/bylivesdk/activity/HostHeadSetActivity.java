/*
 * Edits the anchor's profile and saves it to the server. initData seeds the fields from the shared
 * LiveConstant values. A tap on the avatar opens the gallery, and onActivityResult turns the
 * chosen image into a base64 data URI held in avatar. save sends every field through
 * LiveHostService.setHostInfo; on success the shared host info is fetched again and the screen
 * closes, and on failure the server's msg is shown.
 */
package com.by.live.bylivesdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.live.bylivesdk.utils.LiveInitUtli;
import com.by.yuquan.base.ImageThumbnail;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 主播资料: the anchor's avatar, nickname, slogan and area, saved through
 * LiveHostService.setHostInfo; then on to the broadcast through LiveInitUtli.getHostInfo().
 */
public class HostHeadSetActivity extends ByLiveBaseActivity {

    private static final int REQUEST_AVATAR = 0X15;

    private ImageView avatarView;
    private EditText nickname, slogan, province, city, area;
    /**
     * Empty until loaded or picked, and save refuses to send while it is empty; holds either the
     * stored URL or a data URI.
     */
    private String avatar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen here, before onPostCreate runs initView and looks the views up.
        setContentView(R.layout.activity_host_head_set);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBar_title)).setText("主播资料");
        avatarView = findViewById(R.id.host_avatar);
        nickname = findViewById(R.id.host_nickname);
        slogan = findViewById(R.id.host_slogan);
        province = findViewById(R.id.host_province);
        city = findViewById(R.id.host_city);
        area = findViewById(R.id.host_area);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_back).setOnClickListener(v -> finish());
        avatarView.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_AVATAR));
        findViewById(R.id.host_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        // A null stored URL becomes empty so that save's check catches a missing avatar.
        avatar = LiveConstant.HOSThEADURL == null ? "" : LiveConstant.HOSThEADURL;
        nickname.setText(LiveConstant.NICKNAME);
        slogan.setText(LiveConstant.HOSTSLOGAN);
        // The stored city may be the literal text "null"; it is shown as empty instead.
        city.setText("null".equals(LiveConstant.HOSTCITY) ? "" : LiveConstant.HOSTCITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result that carries no image URI.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            Bitmap square = new ImageThumbnail().centerSquareScaleBitmap(photo, 200);
            // The 200-pixel square image is kept as a PNG data URI string, so it can be sent as
            // text in the same call as the other fields.
            avatar = "data:image/png;base64," + ImageUtils.bitmapToBase64(square);
            avatarView.setImageBitmap(square);
        } catch (Exception e) {
            // Any read or convert failure leaves the previous avatar in place.
            ToastUtils.show(this, "图片读取失败");
        }
    }

    private void save() {
        final String name = nickname.getText().toString().trim();
        // The nickname is trimmed first, so a name of only spaces counts as empty.
        if (StringUtils.isEmpty(avatar) || StringUtils.isEmpty(name)) {
            ToastUtils.show(this, "请设置头像和昵称");
            return;
        }
        LiveHostService.getInstance(this).setHostInfo(name, avatar, slogan.getText().toString().trim(),
                province.getText().toString().trim(), city.getText().toString().trim(), area.getText().toString().trim(), new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap result) {
                        // The refresh and finish are posted to the UI thread, because the
                        // listener's thread is not assumed to be the main one.
                        runOnUiThread(() -> {
                            LiveInitUtli.getInstance(HostHeadSetActivity.this).getHostInfo();
                            finish();
                        });
                    }

                    @Override
                    public void fail(final HashMap result) {
                        runOnUiThread(() -> ToastUtils.show(HostHeadSetActivity.this, String.valueOf(result.get("msg"))));
                    }
                });
    }
}
