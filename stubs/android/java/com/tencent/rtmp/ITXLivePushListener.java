package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for Tencent LiteAV's push listener (see TXLivePusher). */
public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
