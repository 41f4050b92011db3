/*
 * Builds a focusable popup window from a layout resource and dims the owning Activity's window
 * while the popup shows. The Builder collects the layout, size, dim level, outside-touch setting
 * and a callback. create() inflates the layout, constructs the window, and lets the callback wire
 * up the inflated view before returning. showAtLocation applies the stored alpha to the Activity
 * window and dismiss restores it to 1; with a non-Activity context neither changes anything.
 */
package com.by.yuquan.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout: the caller fills the inflated view in getChildView before create()
 * returns; while it shows, the screen behind is dimmed to the background level.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Called once from create() with the inflated root and its layout id, so the caller can find
     * child views and attach listeners.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    /**
     * Window alpha used while shown: 1 leaves the Activity window unchanged, and lower values such
     * as 0.5 make it more transparent.
     */
    private float backGroundLevel = 1f;

    private CommonPopupWindow(Context context, View view, int width, int height) {
        // The last argument makes the popup focusable, so it takes input ahead of the window
        // behind it.
        super(view, width, height, true);
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void dismiss() {
        // Alpha goes back to 1 whatever level was used while showing.
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * Only an Activity has a window to change; other contexts skip the dimming without error.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private float level = 1f;
        private boolean outsideTouchable = true;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated without a parent, so the root's layout_ size attributes are not applied;
            // the popup size comes from width and height instead.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow window = new CommonPopupWindow(context, view, width, height);
            window.backGroundLevel = level;
            window.setOutsideTouchable(outsideTouchable);
            // A transparent background keeps the layout's own look.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The callback runs after the window exists, so it works on the same view the popup
            // shows.
            if (viewInterface != null) {
                viewInterface.getChildView(view, layoutResId);
            }
            return window;
        }
    }
}
