package binding;

import android.view.View;

import databinding.BindingBase;

/**
 * Binding of layout_add_food_selected, a row of the chosen-foods panel. Its views are filled by
 * the adapter that finds them itself, so only the root is bound.
 */
public final class LayoutAddFoodSelectedBinding extends BindingBase {
    public long dirtyFlags = -1L;

    public LayoutAddFoodSelectedBinding(View root) {
        this(root, BindingBase.mapBindings(root, 1, null));
    }

    private LayoutAddFoodSelectedBinding(View root, Object[] bindings) {
        super(root, 0, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
