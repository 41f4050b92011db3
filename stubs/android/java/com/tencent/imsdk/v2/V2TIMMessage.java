package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (see V2TIMManager): one text message. */
public class V2TIMMessage {
    final String sender;
    final long seq;
    private final long timestamp;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String sender, String text, long seq) {
        this.sender = sender;
        this.seq = seq;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.textElem = new V2TIMTextElem(text);
    }

    /** Sent by the signed-in user. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public String getNickName() {
        return sender;
    }

    public String getFaceUrl() {
        return "";
    }

    /** Seconds since 1970. */
    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
