/*
 * Lists IM conversations, showing the peer's name and avatar, a preview line and an unread badge.
 * Tapping a row marks the peer's one-to-one messages as read and opens the message detail screen
 * for that user. The read request runs asynchronously through V2TIMManager and only logs its
 * result, and the detail screen is started without waiting for it.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.immessage.LiveMessageDetailListActivity;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class LiveMessageHomeAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {

    public LiveMessageHomeAdapter() {
        super(R.layout.item_htyp_live_message_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, V2TIMConversation item) {
        Context context = helper.itemView.getContext();
        item.getConversationID();
        String userID = item.getUserID();
        String showName = item.getShowName();
        String faceUrl = item.getFaceUrl();
        int unreadCount = item.getUnreadCount();
        V2TIMMessage lastMessage = item.getLastMessage();
        String draftText = item.getDraftText();
        // The preview text is taken from the last message's text element; a conversation without
        // a last message, or one whose last message is not text, has none.
        String lastText = lastMessage == null || lastMessage.getTextElem() == null ? "" : lastMessage.getTextElem().getText();
        if (!TextUtils.isEmpty(showName)) {
            helper.setText(R.id.useer_name, showName);
        }
        if (!TextUtils.isEmpty(faceUrl)) {
            Glide.with(context).load(faceUrl).into((RoundImageView) helper.getView(R.id.user_icon));
        }
        // Draft text wins over the last message: with draft "hi" and last text "ok", the row shows
        // "hi". With no draft it shows "ok", and with neither it is set to "" so a recycled row
        // drops its old text.
        if (TextUtils.isEmpty(draftText)) {
            if (TextUtils.isEmpty(lastText)) {
                helper.setText(R.id.last_message, "");
            } else {
                helper.setText(R.id.last_message, lastText);
            }
        } else {
            helper.setText(R.id.last_message, draftText);
        }
        RelativeLayout message_rela = helper.getView(R.id.message_rela);
        // The badge holder shows only for a positive count, so 3 shows "3". Zero hides it, so a
        // recycled row loses any stale count.
        if (unreadCount > 0) {
            message_rela.setVisibility(View.VISIBLE);
            helper.setText(R.id.message_num_text, String.valueOf(unreadCount));
        } else {
            message_rela.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(view -> {
            //处理消息已读消息
            V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "processHistoryMsgs setReadMessage success");
                }

                @Override
                public void onError(int code, String desc) {
                    Log.e(TAG, "processHistoryMsgs setReadMessage failed, code = " + code + ", desc = " + desc);
                }
            });
            Intent intent = new Intent(context, LiveMessageDetailListActivity.class);
            // The peer is passed under userId, the same extra key the followed-users list uses to
            // open this screen.
            intent.putExtra("userId", userID);
            context.startActivity(intent);
        });
    }
}
