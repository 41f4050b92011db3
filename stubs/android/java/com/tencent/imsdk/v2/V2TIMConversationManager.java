package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Tencent IM SDK (see V2TIMManager): the signed-in user's conversation list. */
public class V2TIMConversationManager {

    private V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** count conversations from position nextSeq (0 = the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        // Pages are cut from V2TIMManager's in-memory conversations, not fetched from the IM cloud
        // service that the real SDK uses.
        List<V2TIMConversation> all = V2TIMManager.getInstance().conversations();
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new java.util.ArrayList<>(all.subList(from, to)), to);
        V2TIMManager.getInstance().post(() -> callback.onSuccess(result));
    }

    void changed(V2TIMConversation conversation, boolean isNew) {
        if (listener == null) {
            return;
        }
        if (isNew) {
            listener.onNewConversation(new java.util.ArrayList<>(Collections.singletonList(conversation)));
        } else {
            listener.onConversationChanged(new java.util.ArrayList<>(Collections.singletonList(conversation)));
        }
    }
}
