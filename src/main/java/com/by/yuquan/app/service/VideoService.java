package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.BaseServiceImp;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The short videos: the lists of the video tabs and the user's own, and the upload.
 */
public class VideoService extends BaseServiceImp {

    /** List types: the video tabs' positions, then the user's own videos. */
    public static final int TYPE_COLLECT = 0;
    public static final int TYPE_FOCUS = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_MINE = 3;

    private static VideoService service;

    private VideoService(Context context) {
        super(context);
    }

    public static VideoService getInstance(Context context) {
        if (service == null) {
            service = new VideoService(context.getApplicationContext());
        }
        return service;
    }

    /** One page of a list: answer data.list. */
    public void getVideoList(int type, int page, OnLoadListener<HashMap> listener) {
        Url url = Url.getInstance();
        String[] urls = {url.HTYP_VIDEO_COLLECT_LIST, url.HTYP_VIDEO_FOCUS_LIST, url.HTYP_VIDEO_RECOMMEND_LIST, url.HTYP_VIDEO_MINE_LIST};
        HashMap map = new HashMap();
        map.put("page", page);
        callAsToken(urls[type], map, listener);
    }

    /** Uploads a video: its title, file name and content (Base64). */
    public void uploadVideo(String title, String name, String file, OnLoadListener<HashMap> listener) {
        HashMap map = new HashMap();
        map.put("title", title);
        map.put("name", name);
        map.put("file", file);
        callAsToken(Url.getInstance().HTYP_VIDEO_UPLOAD, map, listener);
    }
}
