/*
 * Lists report reasons and flags the row at selectPos as selected so its layout can style it.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class JuBaoAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    private int selectPos = -1;

    public JuBaoAdapter() {
        super(R.layout.item_htyp_jubao);
    }

    /**
     * Rebinds all rows so the selected state moves; -1 leaves no row selected.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {

        TextView jubao_text = helper.getView(R.id.jubao_text);
        // The text is looked up with the row's adapter position as the map key, so the item map
        // must hold an entry under that Integer; for example, position 2 reads item.get(2).
        helper.setText(R.id.jubao_text,String.valueOf(item.get(helper.getAdapterPosition())));
        if (selectPos == helper.getAdapterPosition()) {
            jubao_text.setSelected(true);
        } else {
            jubao_text.setSelected(false);
        }
    }
}
