/*
 * Binds goods maps into rows showing thumbnail, title, coupon price, struck-through original
 * price, coupon, sales and estimated earnings. Each value is read from the map by key and turned
 * into text, so a missing key shows as the text "null" instead of failing. A row tap chooses the
 * detail activity from the good's type code through detailPage and passes the whole map as the
 * "good" extra.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopKaoLaInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import java.util.HashMap;
import java.util.List;

/**
 * The goods rows; a row opens the detail page of its platform (11/12 Taobao, 21 JD, 31 PDD,
 * else Kaola) with the row as the "good" extra.
 */
public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.Holder> {

    private final Context context;
    /**
     * Held by reference, not copied: the owning fragment fills and clears this same list, then
     * calls notifyDataSetChanged.
     */
    private final List<HashMap> goods;

    public SearchGoodsAdapter(Context context, List<HashMap> goods) {
        this.context = context;
        this.goods = goods;
    }

    /**
     * Any code not listed, including "null" from a missing type, falls through to the Kaola page;
     * for example "12" opens the Taobao page and "31" the PDD one.
     */
    static Class<?> detailPage(String type) {
        switch (type) {
            case "11":
            case "12":
                return ShopTaobaoInfoactivity.class;
            case "21":
                return ShopJingDongInfoactivity.class;
            case "31":
                return ShopPddInfoactivity.class;
            default:
                return ShopKaoLaInfoactivity.class;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final HashMap good = goods.get(position);
        // The placeholder shows while the image loads; a missing thumb becomes the URL text
        // "null".
        Glide.with(context).load(String.valueOf(good.get("thumb"))).placeholder(R.mipmap.goods_default).into(holder.thumb);
        holder.title.setText(String.valueOf(good.get("title")));
        holder.price.setText("¥" + good.get("coupon_price"));
        holder.oldPrice.setText("¥" + good.get("price"));
        // Sets the paint flags outright, so strike-through and anti-aliasing replace whatever
        // flags the view had; setting them on every bind keeps recycled rows consistent.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only the string "0" counts as no coupon; any other value, say "5", is shown as "5元券".
        holder.coupon.setText("0".equals(good.get("coupon")) ? "无券" : good.get("coupon") + "元券");
        holder.volume.setText("已售" + good.get("volume"));
        holder.commission.setText("预估收益¥" + good.get("commission"));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, detailPage(String.valueOf(good.get("type"))));
            // The map must be Serializable to go in the Intent; HashMap is, so the detail page
            // receives the same keys this row used.
            intent.putExtra("good", good);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView title, price, oldPrice, coupon, volume, commission;

        /**
         * Looks views up once per holder so binding only sets their contents.
         */
        Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.goods_thumb);
            title = view.findViewById(R.id.goods_title);
            price = view.findViewById(R.id.goods_price);
            oldPrice = view.findViewById(R.id.goods_old_price);
            coupon = view.findViewById(R.id.goods_coupon);
            volume = view.findViewById(R.id.goods_volume);
            commission = view.findViewById(R.id.goods_commission);
        }
    }
}
