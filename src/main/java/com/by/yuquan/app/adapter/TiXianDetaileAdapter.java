/*
 * Binds a list of string maps to rows inflated from tixian_detaile_item, one row per map in list
 * order. The keys money, status, account and time fill the four text views held by ViewHolder. The
 * adapter keeps the caller's list itself rather than a copy, so a caller changes that list and
 * then notifies the adapter.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of withdrawal records: amount, status, account and time.
 */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's own context. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixian_detaile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> item = list.get(position);
        // If the map has no "money" key, string concatenation turns the null into the text "提现
        // null".
        holder.money.setText("提现 " + item.get("money"));
        holder.status.setText(item.get("status"));
        holder.account.setText(item.get("account"));
        holder.time.setText(item.get("time"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The four views are looked up once, when the holder is made, so binding a row only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView money;
        final TextView status;
        final TextView account;
        final TextView time;

        ViewHolder(View view) {
            super(view);
            money = view.findViewById(R.id.tixian_money);
            status = view.findViewById(R.id.tixian_status);
            account = view.findViewById(R.id.tixian_account);
            time = view.findViewById(R.id.tixian_time);
        }
    }
}
