package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK (see V2TIMManager): history and read marks. */
public class V2TIMMessageManager {

    /** Up to count messages with userID older than lastMsg (null = the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (manager) {
            // History comes from V2TIMManager's in-memory chats rather than the IM cloud service,
            // and asking about an unknown peer creates an empty chat for it.
            List<V2TIMMessage> messages = manager.chat(manager.getLoginUser(), userID).messages;
            for (int i = messages.size() - 1; i >= 0 && page.size() < count; i--) {
                if (lastMsg == null || messages.get(i).seq < lastMsg.seq) {
                    page.add(messages.get(i));
                }
            }
        }
        manager.post(() -> callback.onSuccess(page));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        V2TIMConversation conversation;
        synchronized (manager) {
            V2TIMManager.Chat chat = manager.chat(manager.getLoginUser(), userID);
            chat.unread = 0;
            conversation = chat.snapshot(userID);
        }
        manager.post(() -> {
            if (conversation.getLastMessage() != null) {
                V2TIMManager.getConversationManager().changed(conversation, false);
            }
            callback.onSuccess();
        });
    }
}
