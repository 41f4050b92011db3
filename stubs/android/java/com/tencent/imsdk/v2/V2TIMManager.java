package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK v2 (a cloud messaging service that can't be had here): an
 * in-memory message service shared by every user signed in on this process. One user is signed
 * in at a time (login); one-to-one text messages, history pages, conversations with unread counts
 * and the conversation listener. Callbacks arrive on the main thread, as the SDK delivers them.
 */
public class V2TIMManager {

    /** One user's side of a one-to-one conversation. */
    static final class Chat {
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;

        V2TIMConversation snapshot(String peer) {
            return new V2TIMConversation(peer, unread, messages.isEmpty() ? null : messages.get(messages.size() - 1));
        }
    }

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    /** user -> peer -> chat, the peers in order of creation. */
    final Map<String, Map<String, Chat>> chats = new LinkedHashMap<>();
    private String loginUser = "";
    private long seq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(6017, "invalid userID or userSig"));
            return;
        }
        loginUser = userID;
        post(callback::onSuccess);
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = "";
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Sends text from the signed-in user to userID. */
    public synchronized V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser.isEmpty()) {
            post(() -> callback.onError(6014, "not logged in"));
            return null;
        }
        V2TIMMessage message = new V2TIMMessage(loginUser, text, ++seq);
        Chat mine = chat(loginUser, userID);
        boolean isNew = mine.messages.isEmpty();
        mine.messages.add(message);
        Chat theirs = chat(userID, loginUser);
        theirs.messages.add(message);
        theirs.unread++;
        V2TIMConversation conversation = mine.snapshot(userID);
        post(() -> {
            CONVERSATION_MANAGER.changed(conversation, isNew);
            callback.onSuccess(message);
        });
        return message;
    }

    synchronized Chat chat(String user, String peer) {
        Map<String, Chat> mine = chats.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            chats.put(user, mine);
        }
        Chat chat = mine.get(peer);
        if (chat == null) {
            chat = new Chat();
            mine.put(peer, chat);
        }
        return chat;
    }

    /** The signed-in user's conversations, latest message first. */
    synchronized List<V2TIMConversation> conversations() {
        List<V2TIMConversation> list = new ArrayList<>();
        Map<String, Chat> mine = chats.get(loginUser);
        if (mine != null) {
            for (Map.Entry<String, Chat> entry : mine.entrySet()) {
                if (!entry.getValue().messages.isEmpty()) {
                    list.add(entry.getValue().snapshot(entry.getKey()));
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().seq, a.getLastMessage().seq));
        return list;
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
