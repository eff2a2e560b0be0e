// Stand-in for Groupie (com.xwray.groupie), which no registry serves: only the members the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of one item's view. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item<?> item;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public Item<?> getItem() {
        return item;
    }

    void setItem(Item<?> item) {
        this.item = item;
    }

    public View getRoot() {
        return itemView;
    }
}
