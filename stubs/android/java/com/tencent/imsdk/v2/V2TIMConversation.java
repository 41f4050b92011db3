/*
 * Conversation ID is c2c_ plus the user ID; show name repeats the ID, face URL is empty, draft
 * null.
 */
package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (see V2TIMManager): a one-to-one conversation as last read. */
public class V2TIMConversation {
    private final String userID;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, int unreadCount, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return userID;
    }

    public String getFaceUrl() {
        return "";
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return null;
    }
}
