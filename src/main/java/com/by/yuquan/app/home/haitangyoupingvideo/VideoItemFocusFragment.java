package com.by.yuquan.app.home.haitangyoupingvideo;

import com.by.yuquan.app.service.VideoService;

/**
 * The 关注 tab: videos of the authors the user follows.
 */
public class VideoItemFocusFragment extends VideoItemFragment {

    public static VideoItemFocusFragment getInstance() {
        return withArguments(new VideoItemFocusFragment(), VideoService.TYPE_FOCUS, 0, null, 1);
    }
}
