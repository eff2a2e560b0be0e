/*
 * Binds a nine-slot layout on top of BaseProgressBinding. It passes the parent two images, a
 * frame, a linear progress indicator, a card, a text view and a linear row, and keeps the root
 * frame itself. The constructor clears the root frame's tag, calls setRootTag, flags one pending
 * binding and requests a rebind. executeBindings clears the flag without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import databinding.BindingBase;

public final class ItemProgressCard extends BaseProgressBinding {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout frameRoot;
    public long dirtyFlags = -1L;

    public ItemProgressCard(View root) {
        // Nine slots: slot 0 is the root frame and slots 1 to 8 come from the ids below.
        this(root, BindingBase.mapBindings(root, 9, viewIds));
    }

    private ItemProgressCard(View root, Object[] bindings) {
        // Arguments go in the parent's order, reading slots 3, 1, 5, 4, 6, 8 and 2 in turn.
        super(root, (ImageView) bindings[3], (ImageView) bindings[1], (FrameLayout) bindings[5],
                (LinearProgressIndicator) bindings[4], (MaterialCardView) bindings[6], (TextView) bindings[8],
                (LinearLayout) bindings[2]);

        frameRoot = (FrameLayout) bindings[0];

        frameRoot.setTag(null);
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

    static {
        viewIds.put(2131362012, 1);
        viewIds.put(2131363240, 2);
        viewIds.put(2131361990, 3);
        viewIds.put(2131362986, 4);
        viewIds.put(2131362498, 5);
        viewIds.put(2131363134, 6);
        viewIds.put(2131363297, 7);
        viewIds.put(2131363140, 8);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
