package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The one base of this app's generated bindings, on the real data binding runtime. Its
 * constructor takes the root first, as the bindings call it, and hands the arguments on in
 * ViewDataBinding's order. The bindings have no variables and observe no fields, so those hooks
 * answer false; a binding that tracks dirty flags overrides executeBindings, invalidateAll and
 * hasPendingBindings with its own.
 */
public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Collects the views of root into an array of numBindings slots: tagged views by their tag,
     * the others by the id table viewsWithIds (view id to slot).
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
