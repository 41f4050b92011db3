/*
 * Shows a single full-screen VideoItemFragment of type VideoService.TYPE_MINE, started from the
 * list, position and page carried in the launching intent. Jzvd players are released on pause, and
 * Jzvd gets the first chance to handle the back button.
 */
package com.by.yuquan.app.home.haitangyoupingvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.Jzvd;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.VideoService;

import java.util.ArrayList;

public class VideoPlayActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    //解决输入键盘
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    // The soft-input mode is set on the window before super.onCreate and before the content view
    // exists.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_htyp_mine_video);
    // The intent must carry extras: "data" is a Serializable ArrayList, "currentPosition" defaults
    // to 0 and "page" defaults to 1.
    Bundle bundle = getIntent().getExtras();
    ArrayList list = (ArrayList) bundle.getSerializable("data");
    int currentPosition = bundle.getInt("currentPosition", 0);
    int page = bundle.getInt("page", 1);
    getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.content_view, VideoItemFragment.getInstance(VideoService.TYPE_MINE, currentPosition, list, page))
            .commit();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops every Jzvd player when the activity leaves the foreground.
    Jzvd.releaseAllVideos();
  }

  @Override
  public void onBackPressed() {
    // backPress returns true when Jzvd handled the key itself, for example to leave full screen,
    // and then the activity stays open.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onClick(View view) {

  }
}
