/*
 * Keeps one RecyclerView for a binding; the constructor takes the recycler first and the root
 * second, the reverse of the other bases.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class ItemRecyclerBase extends BindingBase {

    public final RecyclerView recyclerView;

    public ItemRecyclerBase(RecyclerView recyclerView, View root) {
        super(root, 0, null);
        this.recyclerView = recyclerView;
    }
}
