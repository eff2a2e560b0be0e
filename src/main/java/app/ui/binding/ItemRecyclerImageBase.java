/*
 * Holds an icon image, a frame, a second image and a RecyclerView for a binding, storing the
 * constructor arguments in that order after passing the root to BindingBase with 0 fields and a
 * null component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class ItemRecyclerImageBase extends BindingBase {

    public final ImageView iconView;
    public final FrameLayout frameView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ItemRecyclerImageBase(View root, ImageView iconView, FrameLayout frameView, ImageView imageView, RecyclerView recyclerView) {
        super(root, 0, null);
        this.iconView = iconView;
        this.frameView = frameView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
