package com.by.yuquan.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.base.view.MyVideoPlayer;

import java.util.ArrayList;
import java.util.Map;

import cn.jzvd.Jzvd;

/**
 * Full-page video items (each a MyVideoPlayer set up with the item's url and title) for a
 * RecyclerView that pages one video at a time.
 */
public class PageRecyclerViewAdapter extends RecyclerView.Adapter<PageRecyclerViewAdapter.ViewHolder> {

    /** Told when a page comes on screen, so that the host can start it if it is the current one. */
    public interface OnPageAttachedListener {
        void onPageAttached(int position, MyVideoPlayer player);
    }

    private ArrayList list;
    private OnPageAttachedListener listener;

    public PageRecyclerViewAdapter(ArrayList list, OnPageAttachedListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((MyVideoPlayer) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_htyp_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map item = (Map) list.get(position);
        holder.player.setUp(String.valueOf(item.get("url")), item.get("title") + "  @" + item.get("author"));
        holder.player.positionInList = position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        listener.onPageAttached(holder.getAdapterPosition(), holder.player);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        if (holder.player == Jzvd.CURRENT_JZVD) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MyVideoPlayer player;

        ViewHolder(MyVideoPlayer player) {
            super(player);
            this.player = player;
        }
    }
}
