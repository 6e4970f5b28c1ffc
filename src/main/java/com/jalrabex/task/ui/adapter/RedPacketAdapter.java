/*
 * Lists TaskUtils.Quote items in a RecyclerView, binding each to an item_red_packet data-binding
 * row; addItem appends and notifies only the new range.
 */
package com.jalrabex.task.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.task.databinding.ItemRedPacketBinding;

import app.task.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter<RedPacketAdapter.Holder> {

    private final LayoutInflater inflater;
    /**
     * Public so callers can read it; changing it directly skips the notifications that addItem
     * sends.
     */
    public final List<TaskUtils.Quote> items = new ArrayList<>();

    public RedPacketAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addItem(List<TaskUtils.Quote> quotes) {
        // Taking the size before addAll gives the first new position: with 3 items and 2 quotes,
        // positions 3 and 4 are announced.
        int start = items.size();
        items.addAll(quotes);
        notifyItemRangeInserted(start, quotes.size());
    }

    @Override
    public long getItemId(int position) {
        // The id is the quote's imageRes, which RecyclerView uses only when stable ids are
        // enabled.
        return items.get(position).imageRes;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemRedPacketBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setData(items.get(position));
        // Running pending bindings now puts the new quote on screen in this pass rather than on
        // the next frame, so a recycled row does not briefly show its old data.
        holder.binding.executePendingBindings();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemRedPacketBinding binding;

        Holder(ItemRedPacketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
