// Stand-in for Groupie (com.xwray.groupie), which no registry serves: only the members the app calls.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter over a flat list of items; each item's layout is its view type. */
public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {
    private final List<Item<?>> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void update(Collection<? extends Item<?>> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public Item<?> getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        for (Item<?> item : items) {
            if (item.getLayout() == layoutId) {
                return item.createViewHolder(view);
            }
        }
        return new GroupieViewHolder(view);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        Item item = items.get(position);
        holder.setItem(item);
        item.bind(holder, position);
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(item, v));
    }
}
