package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.view.View;
import android.widget.ImageView;

import com.by.live.bylivesdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class LiveClassifyAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    /**
     * -1 means no category is chosen. choseItem stays null until a row is tapped or preselected.
     */
    private int selectionPos = -1;
    private HashMap choseItem;

    public LiveClassifyAdapter() {
        super(R.layout.item_htyp_live_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {
        helper.setText(R.id.classify_name, String.valueOf(item.get("title")));
        ImageView classify_ima = helper.getView(R.id.classify_ima);
        if (selectionPos == helper.getAdapterPosition()) { //选中
            classify_ima.setSelected(true);
            choseItem = item;
        } else {
            classify_ima.setSelected(false);
        }
        helper.itemView.setOnClickListener(view -> {
            // The position and the item are stored together, so getChoseItem returns the last
            // tapped item.
            selectionPos = helper.getAdapterPosition();
            notifyDataSetChanged();
            choseItem = item;
        });
    }


    /**
     * The row at pos becomes the chosen item when it is drawn.
     */
    public void setSelectionPos(int pos) {
        this.selectionPos = pos;
        notifyDataSetChanged();
    }

    public HashMap getChoseItem() {
        return choseItem;
    }
}
