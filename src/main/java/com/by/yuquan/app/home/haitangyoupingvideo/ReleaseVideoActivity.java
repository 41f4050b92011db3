/*
 * The screen's two halves share state. videoUri is set by the picker result and read by upload.
 * mineVideos and mineTitles are parallel lists that loadMine refills: the titles feed the
 * ArrayAdapter, and the maps go to VideoPlayActivity. A successful upload resets the form and
 * reloads the list. Server replies come through OnLoadLifefulListener, with this activity as the
 * Lifeful. Each callback switches to the UI thread with runOnUiThread before touching views or
 * lists.
 */
package com.by.yuquan.app.home.haitangyoupingvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.VideoService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Upload a video (pick a file, give a title) and list the user's own videos; a tap plays the list
 * from that video in VideoPlayActivity.
 */
public class ReleaseVideoActivity extends BaseActivity {

    /**
     * The request code, matched again in onActivityResult.
     */
    static final int PICK_VIDEO = 1;

    private EditText titleEdit;
    private TextView pickText;
    private Uri videoUri;
    /**
     * The raw maps of the user's videos. Their index lines up with mineTitles, so a tapped list
     * position picks the matching map.
     */
    private final ArrayList mineVideos = new ArrayList();
    private final ArrayList<String> mineTitles = new ArrayList<>();
    private ArrayAdapter<String> mineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_release_video);
        setTitleName(getString(R.string.video_upload));
        titleEdit = findViewById(R.id.release_title);
        pickText = findViewById(R.id.release_pick);
        pickText.setOnClickListener(this);
        findViewById(R.id.release_submit).setOnClickListener(this);
        ListView mineList = findViewById(R.id.release_mine_list);
        // The adapter wraps mineTitles directly. Changing that list and then calling
        // notifyDataSetChanged updates the view.
        mineAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mineTitles);
        mineList.setAdapter(mineAdapter);
        mineList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ReleaseVideoActivity.this, VideoPlayActivity.class);
            // The play screen gets a fresh list of the current maps plus the tapped position. page
            // is 1 because loadMine fetches page 1.
            intent.putExtra("data", new ArrayList(mineVideos));
            intent.putExtra("currentPosition", position);
            intent.putExtra("page", 1);
            startActivity(intent);
        });
        loadMine();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.release_pick:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO);
                break;
            case R.id.release_submit:
                upload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the previous choice in place.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            videoUri = data.getData();
            pickText.setText(videoUri.getLastPathSegment());
        }
    }

    private void upload() {
        String title = titleEdit.getText().toString().trim();
        // The title is checked first, so a missing title shows the hint without reading the file.
        if (title.isEmpty()) {
            ToastUtils.show(this, getString(R.string.video_title_hint));
            return;
        }
        String file = null;
        if (videoUri != null) {
            // The whole file is read into memory and then Base64 encoded without line breaks.
            // Base64 grows data by 4/3: a 3,000,000-byte video becomes a 4,000,000-character
            // string.
            try (InputStream in = getContentResolver().openInputStream(videoUri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                file = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } catch (IOException | RuntimeException e) {
                file = null;
            }
        }
        // This catches no pick, a failed read and an empty file alike.
        if (file == null || file.isEmpty()) {
            ToastUtils.show(this, getString(R.string.video_pick_none));
            return;
        }
        // The uri's last path segment is sent as the file name, next to the title and the encoded
        // data.
        VideoService.getInstance(this).uploadVideo(title, videoUri.getLastPathSegment(), file, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                runOnUiThread(() -> {
                    ToastUtils.show(ReleaseVideoActivity.this, getString(R.string.video_upload_ok));
                    titleEdit.setText("");
                    // Clearing the uri means the next submit needs a new pick. loadMine then
                    // brings the new video into the list.
                    videoUri = null;
                    pickText.setText(R.string.video_pick);
                    loadMine();
                });
            }

            @Override
            public void fail(final HashMap result) {
                // Shows the server's msg. If the key is missing, the toast reads "null".
                runOnUiThread(() -> ToastUtils.show(ReleaseVideoActivity.this, String.valueOf(result.get("msg"))));
            }
        }, this));
    }

    private void loadMine() {
        VideoService.getInstance(this).getVideoList(VideoService.TYPE_MINE, 1, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // The response must hold data.list. It is read on the callback's thread, and the
                // lists are swapped on the UI thread.
                final ArrayList items = (ArrayList) ((Map) result.get("data")).get("list");
                runOnUiThread(() -> {
                    // Both lists are cleared and refilled in the same step, which keeps their
                    // indexes aligned.
                    mineVideos.clear();
                    mineVideos.addAll(items);
                    mineTitles.clear();
                    for (Object item : items) {
                        mineTitles.add(String.valueOf(((Map) item).get("title")));
                    }
                    mineAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }
}
