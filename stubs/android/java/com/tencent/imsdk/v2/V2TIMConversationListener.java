package com.tencent.imsdk.v2;

import java.util.List;

/** Stand-in for the Tencent IM SDK (see V2TIMManager): conversation events of the signed-in user. */
public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {
    }

    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
