/*
 * Keeps one RecyclerView. It takes that view before the root view, which goes on to BindingBase
 * with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends databinding.BindingBase {
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(RecyclerView recyclerView, View view) {
        super(view, 0, null);
        this.recyclerView = recyclerView;
    }
}
