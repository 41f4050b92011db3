/*
 * Hosts a three-page video area: a ViewPager with a SlidingTabLayout whose pages are a
 * VideoItemCollectionFragment, a VideoItemFocusFragment and a VideoItemFragment built with
 * VideoService.TYPE_RECOMMEND, opening on the third page. lastPos remembers the page on screen, so
 * a swipe pauses the page being left and calls setSelected on the one entered, and hiding or
 * showing this whole fragment pauses or resumes that same page. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroy. Inside MainTabAcitivity the title-bar
 * back button is hidden; elsewhere it finishes the activity, and the upload row opens
 * ReleaseVideoActivity.
 */
package com.by.yuquan.app.home.haitangyoupingvideo;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.PageRecyclerViewAdapter;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.service.VideoService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment {

  /**
   * Plain factory; the fragment takes no arguments, and all its pages are built later in
   * initTitle.
   */
  public static VideoFragment getInstance() {
    return new VideoFragment();
  }

  @BindView(R.id.titlebar_back_icon)
  ImageView titlebarBackIcon;

  @BindView(R.id.titleBar_back)
  LinearLayout titleBarBack;

  @BindView(R.id.shake_tablayout)
  SlidingTabLayout shakeTablayout;

  @BindView(R.id.up_vidoe_line)
  LinearLayout upVidoeLine;

  @BindView(R.id.shake_viewpager)
  ViewPager shakeViewpager;

  private PageRecyclerViewAdapter mAdapter;
  /**
   * Tab titles, matched to mFragmentList by index; initTitle clears the list first, so running it
   * again on a recreated view does not add the three titles twice.
   */
  private List<String> title_list = new ArrayList<>();
  /**
   * Index 0 must hold a VideoItemCollectionFragment, 1 a VideoItemFocusFragment and 2 a
   * VideoItemFragment, because onPageSelected and onHiddenChanged cast by position; changing the
   * order causes a ClassCastException.
   */
  private ArrayList<BaseFragment> mFragmentList;
  /**
   * Starts at 2 to match setCurrentItem(2), so the first swipe pauses the recommend page before
   * selecting the new one.
   */
  private int lastPos = 2;

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The view is inflated and bound only on the first pass; later passes reuse mView, so the
    // bound fields stay valid.
    if (mView == null) {
      getLayoutInflater();
      mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_htyp_video, null);
      unbinder = ButterKnife.bind(this, mView);
    }

    // When the fragment sits in the main tab screen, the back button is hidden; hosted anywhere
    // else, it is shown so the user can finish that activity.
    if (getActivity() instanceof MainTabAcitivity) {
      titleBarBack.setVisibility(View.GONE);
    } else {
      titleBarBack.setVisibility(View.VISIBLE);
    }
    // A reattached fragment runs onCreateView again, still registered since its first pass.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return mView;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refredoneData(Message message) {
    int what = message.what;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Balances the single registration made in onCreateView, which the isRegistered check keeps
    // from happening twice.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs on every view creation, so a recreated view gets a new page list and adapter rather
    // than the old instances.
    initView();
  }

  private void initView() {
    initTitle();
  }

  private void initTitle() {
    title_list.clear();
    title_list.add("收藏");
    title_list.add("关注");
    title_list.add("推荐");

    mFragmentList = new ArrayList<>();

    VideoItemCollectionFragment collectionFragment = VideoItemCollectionFragment.getInstance();
    VideoItemFocusFragment focusFragment = VideoItemFocusFragment.getInstance();
    // Arguments follow the order VideoPlayActivity uses (type, currentPosition, list, page): start
    // at position 0, with no preloaded list, on page 1.
    VideoItemFragment recommendFragment = VideoItemFragment.getInstance(VideoService.TYPE_RECOMMEND, 0, null, 1);
    mFragmentList.add(collectionFragment);
    mFragmentList.add(focusFragment);
    mFragmentList.add(recommendFragment);

    ViewPagerAdapter adapter = null;
    // In the main tab screen the pages are children of this fragment; otherwise they go to the
    // host activity's FragmentManager, which requires getContext() to be a FragmentActivity.
    if (getActivity() instanceof MainTabAcitivity) {
      adapter = new ViewPagerAdapter(getChildFragmentManager(), getContext(), mFragmentList, title_list);
    } else {
      adapter = new ViewPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), getContext(), mFragmentList, title_list);
    }
    shakeViewpager.setAdapter(adapter);
    // A limit of 3 is more than the two other pages, so no page is destroyed on a swipe and the
    // instances in mFragmentList stay the live ones.
    shakeViewpager.setOffscreenPageLimit(3);
    shakeTablayout.setViewPager(shakeViewpager);
    // The listener is attached only below, so this jump raises no onPageSelected; the next two
    // lines select page 2 by hand instead.
    shakeViewpager.setCurrentItem(2);

    VideoItemFragment fragment = (VideoItemFragment) mFragmentList.get(2);
    fragment.setSelected(2);
    shakeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int pos) {
        Log.e("pos==", pos + "=======" + lastPos);
        // pause the page being left, then select the new one
        if (lastPos != pos) {
          if (lastPos == 0) {
            VideoItemCollectionFragment lastPositionFragment = (VideoItemCollectionFragment) mFragmentList.get(lastPos);
            lastPositionFragment.onPause();
          } else if (lastPos == 1) {
            VideoItemFocusFragment lastPositionFragment = (VideoItemFocusFragment) mFragmentList.get(lastPos);
            lastPositionFragment.onPause();
          } else {
            VideoItemFragment lastPositionFragment = (VideoItemFragment) mFragmentList.get(lastPos);
            lastPositionFragment.onPause();
          }
        }
        if (pos == 0) {
          VideoItemCollectionFragment nowFragment = (VideoItemCollectionFragment) mFragmentList.get(pos);
          nowFragment.setSelected(pos);
        } else if (pos == 1) {
          VideoItemFocusFragment nowFragment = (VideoItemFocusFragment) mFragmentList.get(pos);
          nowFragment.setSelected(pos);
        } else {
          VideoItemFragment nowFragment = (VideoItemFragment) mFragmentList.get(pos);
          nowFragment.setSelected(pos);
        }
        lastPos = pos;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      if (lastPos == 0) {
        VideoItemCollectionFragment lastPositionFragment = (VideoItemCollectionFragment) mFragmentList.get(lastPos);
        lastPositionFragment.onPause();
      } else if (lastPos == 1) {
        VideoItemFocusFragment lastPositionFragment = (VideoItemFocusFragment) mFragmentList.get(lastPos);
        lastPositionFragment.onPause();
      } else if (lastPos == 2) {
        VideoItemFragment lastPositionFragment = (VideoItemFragment) mFragmentList.get(lastPos);
        lastPositionFragment.onPause();
      }
    } else {
      if (lastPos == 0) {
        VideoItemCollectionFragment nowFragment = (VideoItemCollectionFragment) mFragmentList.get(lastPos);
        nowFragment.onResume();
      } else if (lastPos == 1) {
        VideoItemFocusFragment lastPositionFragment = (VideoItemFocusFragment) mFragmentList.get(lastPos);
        lastPositionFragment.onResume();
      } else if (lastPos == 2) {
        VideoItemFragment nowFragment = (VideoItemFragment) mFragmentList.get(lastPos);
        nowFragment.onResume();
      }

    }
  }

  /**
   * Colours are paired with states by index. ColorStateList returns the colour of the first state
   * set that the view's state matches, and the empty set at index 5 matches every state.
   */
  private ColorStateList createColorStateList(int select, int unSelect, int top, int center) {
    int[] color = new int[]{
            unSelect, top,
            select, top,
            center, select
    };
    int[][] states = new int[6][];
    states[0] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
    states[1] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
    states[2] = new int[]{android.R.attr.state_selected};
    states[3] = new int[]{android.R.attr.state_selected};
    states[4] = new int[]{android.R.attr.state_selected};
    states[5] = new int[]{};
    return new ColorStateList(states, color);
  }

  @OnClick({R.id.titleBar_back, R.id.up_vidoe_line})
  public void onClick(View view) {
    // Both ids are routed here by VideoFragment_ViewBinding, through its debounced click
    // listeners.
    switch (view.getId()) {
      case R.id.titleBar_back:
        // Reachable only outside MainTabAcitivity, because onCreateView hides this button there.
        getActivity().finish();
        break;
      case R.id.up_vidoe_line:
        startActivity(new Intent(getContext(), ReleaseVideoActivity.class));
        break;
    }
  }
}
