/*
 * Binds a six-slot layout whose slot 0 is a FrameLayout. Two texts, a SeekBar and an EditText go
 * to SeekBarEditBaseBinding's constructor, and the frame is kept here with its tag cleared.
 * dirtyFlags is set to 1 and later reset by executeBindings under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarEditBinding extends SeekBarEditBaseBinding {

    public static final SparseIntArray viewIds;

    public SeekBarEditBinding(View root) {
        this(root, databinding.BindingBase.mapBindings(root, 6, viewIds));
    }

    private SeekBarEditBinding(View root, Object[] bindings) {
        // Slots feed the base constructor in the order 5, 4, 2, 1, matching its parameter types
        // TextView, TextView, SeekBar, EditText.
        super(root, (TextView) bindings[5], (TextView) bindings[4], (SeekBar) bindings[2], (EditText) bindings[1]);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Maps view ids to their slots in the bindings array
    static {
        viewIds = new SparseIntArray();

        viewIds.put(2131363356, 1);
        viewIds.put(2131362987, 2);
        viewIds.put(2131363358, 3);
        viewIds.put(2131362088, 4);
        viewIds.put(2131361876, 5);
    }

    public long dirtyFlags = -1L;

    public final FrameLayout frameLayout;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
