package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

/**
 * Binding of a layout that holds one list. The list comes first and the root second, as the
 * subclass passes them.
 */
public abstract class ItemRecyclerHeaderBase extends BindingBase {

    public final RecyclerView recyclerView;

    public ItemRecyclerHeaderBase(RecyclerView recyclerView, View root) {
        super(root, 0, null);
        this.recyclerView = recyclerView;
    }
}
