package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Shares the goods of the "good" extra: pick its images, copy the share text, save the images,
 * or send the text to WeChat, Moments, QQ or Qzone through Android's share intent.
 */
public class ShareActivity extends BaseActivity {

    RecyclerView listView;
    TextView fuzhi, title, tv_before_price, tv_after_price, yang_icon_text, home_tuijian_jiage, tishi;
    ImageView from_logo;

    HashMap good;
    final List<String> images = new ArrayList<>();
    final List<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        good = (HashMap) getIntent().getSerializableExtra("good");
        if (good.get("images") instanceof List) {
            images.addAll((List<String>) good.get("images"));
        }
        selected.addAll(images);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new ImageAdapter());
        title.setText(str("title"));
        tv_before_price.setText("原价¥" + str("price"));
        tv_after_price.setText(str("coupon_price"));
        showGood();
    }

    int layoutId() {
        return R.layout.activity_share;
    }

    void showGood() {
        from_logo.setImageResource(ShopBaseActivity.platformLogo(str("type")));
        home_tuijian_jiage.setText(ShopBaseActivity.hasCoupon(good) ? "券后价" : "到手价");
        tishi.setText(shareText());
    }

    String str(String key) {
        return good.get(key) == null ? "" : String.valueOf(good.get(key));
    }

    /** The text to share. */
    String shareText() {
        return str("title") + "\n【原价】¥" + str("price") + "\n【券后价】¥" + str("coupon_price")
                + "\n【下单链接】" + str("coupon_url");
    }

    void copy(String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ToastUtils.showCenter(this, toast);
    }

    void onFuzhiClick() {
        copy(shareText(), "文案复制成功");
    }

    void shareLayoutClick(View view) {
        int id = view.getId();
        if (id == R.id.bc_layout) {
            saveImages();
        } else if (id == R.id.weinxin_layout || id == R.id.pyq_layout || id == R.id.qq_layout || id == R.id.qqkongjian_layout) {
            String target = id == R.id.weinxin_layout ? "微信" : id == R.id.pyq_layout ? "朋友圈" : id == R.id.qq_layout ? "QQ" : "QQ空间";
            share(target);
        }
    }

    void share(String target) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareText());
        startActivity(Intent.createChooser(send, "分享到" + target));
    }

    /** Saves the picked images to the app's pictures folder. */
    void saveImages() {
        if (selected.isEmpty()) {
            ToastUtils.showCenter(this, "请选择图片");
            return;
        }
        final List<String> urls = new ArrayList<>(selected);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int saved = 0;
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                for (int i = 0; i < urls.size(); i++) {
                    try (InputStream in = new FileInputStream(Glide.with(ShareActivity.this).asFile().load(urls.get(i)).submit().get());
                         OutputStream out = new FileOutputStream(new File(dir, "share_" + System.currentTimeMillis() + "_" + i + ".png"))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        saved++;
                    } catch (Exception e) {
                    }
                }
                final String msg = saved > 0 ? "已保存" + saved + "张图片" : "保存失败";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenter(ShareActivity.this, msg);
                    }
                });
            }
        }).start();
    }

    void onSelectionChanged() {
    }

    @Override
    public void onClick(View v) {
    }

    /** The goods images, each with a check box that picks it. */
    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_image, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final String url = images.get(position);
            Glide.with(ShareActivity.this).load(url).placeholder(R.mipmap.goods_default).into((ImageView) holder.itemView.findViewById(R.id.share_image));
            CheckBox box = holder.itemView.findViewById(R.id.share_image_box);
            box.setOnCheckedChangeListener(null);
            box.setChecked(selected.contains(url));
            box.setOnCheckedChangeListener((button, checked) -> {
                selected.remove(url);
                if (checked) {
                    selected.add(url);
                }
                onSelectionChanged();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
