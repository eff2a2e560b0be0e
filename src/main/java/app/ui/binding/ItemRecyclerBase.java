package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import K0.d_2;

/**
 * Binding base whose only stored child view is a RecyclerView.
 */
public abstract class ItemRecyclerBase extends d_2 {

    public final RecyclerView recyclerView;

    /**
     * The RecyclerView comes before the root view here, unlike the other bases.
     */
    public ItemRecyclerBase(RecyclerView recyclerView, View root) {
        super(root, 0, null);
        this.recyclerView = recyclerView;
    }
}
