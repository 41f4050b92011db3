/*
 * Layout that watches horizontal swipes over its children. onInterceptTouchEvent records where a
 * touch starts and takes over the gesture once it has moved further than touchSlop. onTouchEvent
 * judges the swipe on release, calls onCleared or onRestored, and flips the cleared flag.
 * removeAllClearViews and RestoreAllClearViews move the registered views off screen and back.
 */
package com.by.live.bylivesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A layout that tells its listener when the user swipes the screen clear (towards the slide
 * direction) or back; the clear views slide out and back in. startClear()/stopClear() turn the
 * gesture on and off.
 */
public class ClearScreenLayout extends RelativeLayout {

    public enum SlideDirection {
        LEFT, RIGHT
    }

    public interface OnSlideClearListener {
        void onCleared();

        void onRestored();
    }

    private final List<View> clearViews = new ArrayList<>();
    private SlideDirection direction = SlideDirection.RIGHT;
    private OnSlideClearListener listener;
    private boolean enabled = true;
    /**
     * Records whether onCleared was the last report, so a second swipe in the same direction does
     * not report again.
     */
    private boolean cleared;
    private float downX;
    private final int touchSlop;

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four times the system slop, so a swipe must travel well past the distance that starts a
        // scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void addClearViews(View... views) {
        clearViews.addAll(Arrays.asList(views));
    }

    public void setSlideDirection(SlideDirection direction) {
        this.direction = direction;
    }

    public void setOnSlideListener(OnSlideClearListener listener) {
        this.listener = listener;
    }

    public void startClear() {
        enabled = true;
    }

    public void stopClear() {
        enabled = false;
    }

    public void removeAllClearViews() {
        // Moves the views a full width to the left or right. Before layout, getWidth is 0 and the
        // views stay where they are.
        int offset = direction == SlideDirection.LEFT ? -getWidth() : getWidth();
        for (View view : clearViews) {
            view.setTranslationX(offset);
        }
    }

    public void RestoreAllClearViews() {
        for (View view : clearViews) {
            view.setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true hands the rest of the gesture to onTouchEvent, while children keep
            // taps and short moves.
            return enabled && Math.abs(event.getX() - downX) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // Reached only when no child took the touch-down. Claiming it while enabled lets the
            // layout receive the later moves and the release.
            return enabled;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && enabled && listener != null) {
            float dx = event.getX() - downX;
            // With direction RIGHT and a slop of 32 px, dx +100 counts as towards and -100 as
            // back. dx +20 is neither, so nothing is reported.
            boolean towards = direction == SlideDirection.LEFT ? dx < -touchSlop : dx > touchSlop;
            boolean back = direction == SlideDirection.LEFT ? dx > touchSlop : dx < -touchSlop;
            if (towards && !cleared) {
                cleared = true;
                listener.onCleared();
            } else if (back && cleared) {
                cleared = false;
                listener.onRestored();
            }
        }
        return true;
    }
}
