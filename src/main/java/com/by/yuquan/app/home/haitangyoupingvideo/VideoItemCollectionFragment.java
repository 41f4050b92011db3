package com.by.yuquan.app.home.haitangyoupingvideo;

import com.by.yuquan.app.service.VideoService;

/**
 * The 收藏 tab: the videos the user collected.
 */
public class VideoItemCollectionFragment extends VideoItemFragment {

    public static VideoItemCollectionFragment getInstance() {
        return withArguments(new VideoItemCollectionFragment(), VideoService.TYPE_COLLECT, 0, null, 1);
    }
}
