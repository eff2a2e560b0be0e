/*
 * Abstract holder for one RecyclerView. It stores the list for CardRecyclerBinding, which passes
 * it from its mapped views.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class RecyclerBaseBinding2 extends BindingBase {
    public static final int DEFAULT_FLAG = 0;
    public final RecyclerView recyclerView;

    /**
     * The list comes first and the root view second, the reverse of the other bases in this
     * package.
     */
    public RecyclerBaseBinding2(RecyclerView recyclerView, View rootView) {
        super(rootView, 0, null);
        this.recyclerView = recyclerView;
    }
}
