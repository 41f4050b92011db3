/*
 * Shows a one-to-one chat history of IM SDK messages in three row types: a header, messages sent
 * by the current user, and messages from the other side. getDefItemViewType picks the type from
 * the position and V2TIMMessage.isSelf. onCreateDefViewHolder inflates one layout per type, and
 * convert binds nickname, formatted timestamp, text and avatar into that layout's view IDs.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.by.yuquan.base.DateUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class LiveMessageDetailAdapter extends BaseItemDraggableAdapter<V2TIMMessage, BaseViewHolder> {

    private static final int HEADER = 0;
    private static final int SELF_ITEM = 1;
    private static final int OTHER_ITEM = 2;

    public LiveMessageDetailAdapter(List<V2TIMMessage> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Position 0 always gets HEADER whatever its sender, and convert binds nothing for it.
        // Later positions are SELF_ITEM when isSelf is true and OTHER_ITEM otherwise.
        boolean self = getData().get(position).isSelf();
        int item_type = SELF_ITEM;
        if (position == 0) {
            item_type = HEADER;
        } else if (!self) {
            item_type = OTHER_ITEM;
        }
        return item_type;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        if (viewType == HEADER) {
            // Each type gets its own layout, and the IDs read in convert (self_* or user_*) must
            // exist in the layout inflated for that type.
            return super.createBaseViewHolder(parent, R.layout.message_adapter_content_header);
        } else if (viewType == SELF_ITEM) {
            return super.createBaseViewHolder(parent, R.layout.item_htyp_message_detail_other);
        } else {
            return super.createBaseViewHolder(parent, R.layout.item_htyp_message_detail_sefl);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, V2TIMMessage item) {
        Context context = helper.itemView.getContext();
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            // The header row has nothing to bind.
            case HEADER:
                break;
            case SELF_ITEM:
                String faceUrl = item.getFaceUrl();
                long timestamp = item.getTimestamp();
                String nickName = item.getNickName();
                // getTextElem is dereferenced directly, so rows of this type expect text messages.
                String text = item.getTextElem().getText();
                helper.setText(R.id.self_nick, nickName)
                        .setText(R.id.self_sent_time, DateUtils.longToString(timestamp, "yyyy-MM-dd HH:mm:ss"))
                        .setText(R.id.self_message_content, text);
                if (!TextUtils.isEmpty(faceUrl)) {
                    Glide.with(context).load(faceUrl).into((RoundImageView) helper.getView(R.id.self_icon));
                }
                break;
            case OTHER_ITEM:
                String faceUrl1 = item.getFaceUrl();
                long timestamp1 = item.getTimestamp();
                String nickName1 = item.getNickName();
                String text1 = item.getTextElem().getText();
                helper.setText(R.id.user_nick, nickName1)
                        .setText(R.id.user_sent_time, DateUtils.longToString(timestamp1, "yyyy-MM-dd HH:mm:ss"))
                        .setText(R.id.user_message_content, text1);
                if (!TextUtils.isEmpty(faceUrl1)) {
                    Glide.with(context).load(faceUrl1).into((RoundImageView) helper.getView(R.id.user_icon));
                }
                break;
        }
    }

    /**
     * Rebinds only the header row at position 0.
     */
    public void showLoading(boolean isLoading) {
        notifyItemChanged(0);
    }

}
