package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

/**
 * Base for bindings with an image, a list and a count text. Subclasses supply the views already
 * resolved, and the third view argument becomes textView.
 */
public abstract class AbstractRecyclerItemBinding extends BindingBase {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public AbstractRecyclerItemBinding(View root, ImageView imageView0, RecyclerView recyclerView0, TextView tvCount1) {
        super(root, 0, null);
        imageView = imageView0;
        recyclerView = recyclerView0;
        textView = tvCount1;
    }
}
