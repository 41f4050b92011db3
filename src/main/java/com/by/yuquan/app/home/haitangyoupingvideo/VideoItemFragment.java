/*
 * Shows videos one per page in a vertical RecyclerView that snaps to whole pages, fetching them
 * through VideoService by type or starting from a list passed in the arguments. Playback goes
 * through playCurrent, which runs only when the tab is selected, the parent fragment is not hidden
 * and the current position's view is an attached MyVideoPlayer. Scroll settling, page attachment,
 * setSelected and onResume all lead into playCurrent; onPause clears the selection and pauses
 * JiaoZi's current player when it belongs to this list. Pages are appended on the main thread as
 * responses arrive, and an empty page ends loading.
 */
package com.by.yuquan.app.home.haitangyoupingvideo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.PageRecyclerViewAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.VideoService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.MyVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.jzvd.Jzvd;

/**
 * A pager of videos, one a page, played with JiaoZi. Type (VideoService.TYPE_*): 0 collected,
 * 1 followed, 2 recommended (the video tabs, which play once their tab selects them and pause when
 * it is left or hidden), 3 a given list of the user's own videos, played from a given position.
 * Further pages load when the last video is reached.
 */
public class VideoItemFragment extends BaseFragment implements PageRecyclerViewAdapter.OnPageAttachedListener {

    RecyclerView rvRecyclerView;
    RelativeLayout ll_tuijian_nodata;

    int type;
    int currentPosition;
    int page;
    boolean selected;
    private boolean loading;
    private boolean hasMore = true;
    /**
     * Shared with the adapter, which gets this same instance, so every append must be followed by
     * a notify call on the adapter.
     */
    final ArrayList list = new ArrayList();
    private LinearLayoutManager layoutManager;
    private PageRecyclerViewAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static VideoItemFragment getInstance(int type, int currentPosition, ArrayList list, int page) {
        return withArguments(new VideoItemFragment(), type, currentPosition, list, page);
    }

    /**
     * Generic so each subclass's getInstance gets its own type back; list may be null, which
     * leaves the fragment to load page 1 itself.
     */
    static <T extends VideoItemFragment> T withArguments(T fragment, int type, int currentPosition, ArrayList list, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("currentPosition", currentPosition);
        args.putSerializable("list", list);
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        type = args.getInt("type");
        currentPosition = args.getInt("currentPosition");
        // Defaults to 1 when the argument is absent; only used as the base for the next page
        // number once the list is not empty.
        page = args.getInt("page", 1);
        if (args.getSerializable("list") != null) {
            // Copies the passed videos rather than keeping the argument's list, so later appends
            // do not touch the Bundle's copy.
            list.addAll((ArrayList) args.getSerializable("list"));
        }
        // The player screen's list plays at once; a tab's list waits for setSelected.
        selected = selected || type == VideoService.TYPE_MINE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is kept across view recreation, so the adapter, snap helper and scroll listener
        // are set up only once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_htyp_video_item, container, false);
            unbinder = ButterKnife.bind(this, mView);
            layoutManager = new LinearLayoutManager(getContext());
            rvRecyclerView.setLayoutManager(layoutManager);
            final PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rvRecyclerView);
            adapter = new PageRecyclerViewAdapter(list, this);
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // PagerSnapHelper leaves exactly one page on screen, so the snapped view's
                    // position is the page the user settled on once scrolling is idle.
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && snap != null) {
                        showPosition(layoutManager.getPosition(snap));
                    }
                }
            });
            if (list.isEmpty()) {
                // Nothing was passed in, so the first page is fetched; otherwise the list opens at
                // the given position, whose view's attachment then triggers onPageAttached.
                load(1);
            } else {
                layoutManager.scrollToPosition(currentPosition);
            }
        }
        return mView;
    }

    /** The video at `position` became the current one: play it, and fetch more at the end. */
    void showPosition(int position) {
        if (position != currentPosition) {
            currentPosition = position;
            playCurrent();
        }
        // Prefetches once the last item is reached: with 10 videos, settling on position 9
        // requests page + 1; with an empty list any position qualifies since size - 1 is -1.
        if (position >= list.size() - 1 && hasMore && !loading) {
            load(page + 1);
        }
    }

    private void load(final int loadPage) {
        loading = true;
        VideoService.getInstance(getContext()).getVideoList(type, loadPage, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Expects the response as data.list; the items are captured here and only applied
                // on the main thread.
                final ArrayList items = (ArrayList) ((Map) result.get("data")).get("list");
                handler.post(() -> {
                    loading = false;
                    // An empty page ends paging for good, and page advances only when items
                    // arrived, so a failed or empty call leaves the next request for the same page
                    // number.
                    hasMore = !items.isEmpty();
                    if (hasMore) {
                        page = loadPage;
                        int start = list.size();
                        list.addAll(items);
                        adapter.notifyItemRangeInserted(start, items.size());
                    }
                    showNoData();
                });
            }

            @Override
            public void fail(HashMap result) {
                handler.post(() -> {
                    loading = false;
                    showNoData();
                });
            }
        }, this));
    }

    private void showNoData() {
        // The empty-state view may not be bound, so it is only toggled when present.
        if (ll_tuijian_nodata != null) {
            ll_tuijian_nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** This page's tab was selected: play its current video. */
    void setSelected(int position) {
        selected = true;
        playCurrent();
    }

    @Override
    public void onPageAttached(int position, MyVideoPlayer player) {
        // playCurrent may have returned early because the current page's view was not laid out
        // yet; this retries it once that page's player is attached.
        if (position == currentPosition) {
            playCurrent();
        }
    }

    /** Starts (or resumes) the current video if this page is selected and its host is shown. */
    private void playCurrent() {
        Fragment host = getParentFragment();
        View view = layoutManager == null ? null : layoutManager.findViewByPosition(currentPosition);
        if (!selected || (host != null && host.isHidden()) || !(view instanceof MyVideoPlayer)) {
            return;
        }
        MyVideoPlayer player = (MyVideoPlayer) view;
        // A different player than JiaoZi's current one is started fresh; the same player is only
        // resumed, and only from the paused state, so a playing video is not restarted.
        if (player != Jzvd.CURRENT_JZVD) {
            player.startVideo();
        } else if (player.state == Jzvd.STATE_PAUSE) {
            Jzvd.goOnPlayOnResume();
        }
    }

    boolean isPlayingHere() {
        // True when JiaoZi's current player is a direct child of this RecyclerView, meaning the
        // playing video is one of this fragment's pages.
        return Jzvd.CURRENT_JZVD != null && rvRecyclerView != null && Jzvd.CURRENT_JZVD.getParent() == rvRecyclerView;
    }

    /**
     * Called by the activity's lifecycle, and directly by VideoFragment when this page is left (the
     * page is no longer selected) or its host is hidden (it stays selected, to resume when shown).
     */
    @Override
    public void onPause() {
        super.onPause();
        Fragment host = getParentFragment();
        // A call while still resumed, or on a fragment not added, is treated as leaving the page
        // and clears selected; when the parent is hidden selected is kept so onResume or a later
        // playCurrent can continue the video.
        if ((isResumed() || !isAdded()) && !(host != null && host.isHidden())) {
            selected = false;
        }
        if (isPlayingHere()) {
            // Only pauses when this list owns the current player, so pausing one tab does not stop
            // a video playing in another.
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playCurrent();
    }
}
