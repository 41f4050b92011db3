package com.by.yuquan.base;

import android.os.Handler;

/**
 * The SMS-code button's countdown: sends what 0 (arg1 = seconds left) every second, then what 1,
 * to the given handler. A start while it runs is ignored.
 */
public class CountDownTime {

    public interface OnExecuteChangeListerner {
        /** Runs once when the countdown starts (e.g. sends the code). */
        void execute();
    }

    private static final int SECONDS = 60;

    private Handler handler;
    private int left;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left <= 0) {
                running = false;
                handler.sendEmptyMessage(1);
            } else {
                handler.sendMessage(handler.obtainMessage(0, left, 0));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        if (running || handler == null) {
            return;
        }
        this.handler = handler;
        running = true;
        left = SECONDS;
        handler.sendMessage(handler.obtainMessage(0, left, 0));
        handler.postDelayed(tick, 1000);
        if (listener != null) {
            listener.execute();
        }
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        running = false;
    }
}
