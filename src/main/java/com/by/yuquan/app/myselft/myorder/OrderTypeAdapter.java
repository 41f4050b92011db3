/*
 * Lists the order platforms of the filter popup from maps of {id, name, ischecked}. Each bind sets
 * the name and colours the row red when ischecked is "1". A tap passes the row position, the
 * numeric platform id and the name view to the registered listener. The adapter keeps the caller's
 * list itself, not a copy, so the caller changes ischecked in that list and notifies the adapter
 * to recolour.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The order platforms ({id, name, ischecked}) of the filter popup; the checked one is red.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.Holder> {

    private final Context context;
    /**
     * The caller's own list; changes to it show after a notify call.
     */
    private final ArrayList<HashMap> data;
    /**
     * This may be null or be set after binding, because the click handler reads it at tap time.
     */
    private OnorderTypeItemCliclLister lister;

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final HashMap item = data.get(position);
        holder.name.setText(String.valueOf(item.get("name")));
        // Any ischecked other than the string form "1", a missing one included, gives the dark
        // grey colour.
        holder.name.setTextColor(ColorUtil.formtColor("1".equals(String.valueOf(item.get("ischecked"))) ? "#FFFF5847" : "#FF333333"));
        holder.name.setOnClickListener(v -> {
            if (lister != null) {
                // getAdapterPosition gives the row's current place rather than the bound one; the
                // id must be an integer string for parseInt.
                lister.onItemsClick(holder.getAdapterPosition(), Integer.parseInt(String.valueOf(item.get("id"))), holder.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.order_type_name);
        }
    }

    /**
     * Receives the tapped position, the platform id as an int, and the name view, so the caller
     * can restyle it.
     */
    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int orderType, TextView textView);
    }
}
