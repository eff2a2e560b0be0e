/*
 * Binds a seven-slot layout on top of GenericBaseBinding, keeping the root frame and five child
 * views. The public constructor maps views by id. The private constructor casts the slots, clears
 * the root frame's tag, calls setRootTag and marks one pending binding before requestRebind.
 * executeBindings writes no view values and only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.BindingBase;

public final class ItemEditFrame extends GenericBaseBinding {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout frameRoot;
    /** The update-weight dialog's views: close, the minus and plus steps, update, the weight field. */
    public final View close;
    public final View minusWeight;
    public final View plusWeight;
    public final View update;
    public final TextView weight;
    public long dirtyFlags = -1L;

    public ItemEditFrame(View root) {
        // Seven slots: slot 0 is the root frame and slots 1 to 6 come from the ids in viewIds.
        this(root, BindingBase.mapBindings(root, 7, viewIds));
    }

    private ItemEditFrame(View root, Object[] bindings) {
        // The parent receives a field count of 0 and a null component.
        super(root, 0, null);

        frameRoot = (FrameLayout) bindings[0];
        close = (View) bindings[1];
        // Slot order does not follow field order: plusWeight comes from slot 2 and minusWeight
        // from slot 5, with weight at 3 and update at 4.
        plusWeight = (View) bindings[2];
        weight = (TextView) bindings[3];
        update = (View) bindings[4];
        minusWeight = (View) bindings[5];

        frameRoot.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Marks one pending binding under the instance lock; hasPendingBindings returns true
            // until executeBindings sets the flag back to 0.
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

    static {
        viewIds.put(2131362129, 1);
        viewIds.put(2131362932, 2);
        viewIds.put(2131363330, 3);
        viewIds.put(2131363307, 4);
        viewIds.put(2131362766, 5);
        viewIds.put(2131363311, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
