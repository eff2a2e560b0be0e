/*
 * Abstract base that keeps one RecyclerView for a subclass; its constructor takes that view before
 * root and passes root, 0 and null to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBaseBinding extends databinding.BindingBase {

    public final RecyclerView recyclerView;

    public RecyclerItemBaseBinding(RecyclerView recyclerView, @NonNull View root) {
        super(root, 0, null);
        this.recyclerView = recyclerView;
    }
}
