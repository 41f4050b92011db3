package com.tencent.imsdk.v2;

import java.util.List;

/** Stand-in for the Tencent IM SDK (see V2TIMManager): one page of conversations. */
public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;
    private final long nextSeq;

    V2TIMConversationResult(List<V2TIMConversation> conversationList, long nextSeq) {
        this.conversationList = conversationList;
        this.nextSeq = nextSeq;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }

    public long getNextSeq() {
        return nextSeq;
    }
}
