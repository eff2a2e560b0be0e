// Stand-in for Groupie (com.xwray.groupie), which no registry serves: only the members the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;

/** One row of a GroupieAdapter: its layout, how to make its holder and how to fill it. */
public abstract class Item<VH extends GroupieViewHolder> {

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    public abstract VH createViewHolder(View itemView);

    /** Whether other stands for the same row (its identity). */
    public boolean isSameAs(Item<?> other) {
        return getLayout() == other.getLayout();
    }

    /** Whether other shows the same content as this row. */
    public boolean hasSameContentAs(Item<?> other) {
        return equals(other);
    }
}
