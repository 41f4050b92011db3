/*
 * Fills in the anchor's close-confirmation popup: cancel only dismisses it, while confirm also
 * ends the broadcast. Confirm posts an EventBus Message with what 1002, stops RTMP pushing if it
 * is running, reports status "2" for the stream, finishes the activity, clears the stored
 * selected-goods count and opens LiveAnchorOverActivity.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveAnchorOverActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.view.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;

class CloseConfirmChildView implements CommonPopupWindow.ViewInterface {
    /**
     * Supplies the popup, the push state and the calls that both buttons use.
     */
    final CameraPusherActivity activity;

    CloseConfirmChildView(CameraPusherActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        view.findViewById(R.id.cacle).setOnClickListener(v -> {
            activity.anchorClosePop.dismiss();
        });
        view.findViewById(R.id.sure).setOnClickListener(v -> {
            activity.anchorClosePop.dismiss();
            Message message = new Message();
            message.what = 1002;
            EventBus.getDefault().post(message);

            if (activity.isPushing()) {
                activity.stopRTMPPush();
            }

            // Status is reported after any push has stopped and before finish().
            activity.pushLiveStatus(activity.getStreamid(), "2");

            activity.finish();
            // Still works after finish(), because finish only schedules teardown and the activity
            // remains usable as a Context here.
            SharedPreferencesUtils.put(activity, "liveSelectedGoodsNum", "");
            Intent intent = new Intent(activity, LiveAnchorOverActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("uid", activity.getStreamid());
            activity.startActivity(intent);
        });
    }
}
