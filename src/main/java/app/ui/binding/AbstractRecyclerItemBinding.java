package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

/**
 * The main goal screen's views: back, the list of goals and save. Subclasses supply the views
 * already resolved, and the third view argument becomes save.
 */
public abstract class AbstractRecyclerItemBinding extends BindingBase {
    public final ImageView back;
    public final RecyclerView rv;
    public final TextView save;

    public AbstractRecyclerItemBinding(View root, ImageView imageView0, RecyclerView recyclerView0, TextView tvCount1) {
        super(root, 0, null);
        back = imageView0;
        rv = recyclerView0;
        save = tvCount1;
    }
}
