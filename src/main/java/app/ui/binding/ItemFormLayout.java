/*
 * Binds a 36-slot form layout to the 34 views declared by ItemLayoutBase, plus its own root frame.
 * The public constructor resolves views by id through BindingBase.mapBindings. The private
 * constructor casts each slot into the base constructor's parameter order, keeps slot 0 as
 * frameRoot, clears its tag, calls setRootTag and flags one pending binding before requestRebind.
 * executeBindings sets no view values and only clears the flag that hasPendingBindings tests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.BindingBase;

public final class ItemFormLayout extends ItemLayoutBase {

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout frameRoot;
    public long dirtyFlags = -1L;

    public ItemFormLayout(View root) {
        // Thirty-six slots: slot 0 is the root frame and slots 1 to 35 come from the ids
        // registered in viewIds.
        this(root, BindingBase.mapBindings(root, 36, viewIds));
    }

    private ItemFormLayout(View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order rather than slot order; for example,
        // rowU comes from slot 35 and imageV from slot 33. A non-null view of another type in any
        // slot throws ClassCastException at its cast.
        super(root, (LinearLayout) bindings[1], (FrameLayout) bindings[34], (ImageView) bindings[13],
                (FrameLayout) bindings[14], (LinearLayout) bindings[19], (LinearLayout) bindings[28],
                (LinearLayout) bindings[20], (LinearLayout) bindings[29], (LinearLayout) bindings[21],
                (LinearLayout) bindings[30], (EditText) bindings[12], (LinearLayout) bindings[17],
                (LinearLayout) bindings[23], (LinearLayout) bindings[18], (LinearLayout) bindings[24],
                (LinearLayout) bindings[27], (LinearLayout) bindings[26], (FrameLayout) bindings[3],
                (FrameLayout) bindings[6], (FrameLayout) bindings[9], (CircularProgressIndicator) bindings[16],
                (LinearLayout) bindings[4], (LinearLayout) bindings[7], (RecyclerView) bindings[15],
                (RecyclerView) bindings[10], (LinearLayout) bindings[22], (FrameLayout) bindings[31],
                (LinearLayout) bindings[11], (LinearLayout) bindings[35], (ImageView) bindings[33],
                (TextView) bindings[25], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8]);

        frameRoot = (FrameLayout) bindings[0];

        frameRoot.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Set under the instance lock, the same lock executeBindings and hasPendingBindings
            // take, so all three see one consistent value.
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
        // Keys are view ids and values are the slots they land in; for example, slot 16 is cast to
        // the CircularProgressIndicator passed as progressIndicator.
        viewIds.put(2131361949, 1);
        viewIds.put(2131363269, 2);
        viewIds.put(2131362516, 3);
        viewIds.put(2131362769, 4);
        viewIds.put(2131363281, 5);
        viewIds.put(2131362519, 6);
        viewIds.put(2131362909, 7);
        viewIds.put(2131363283, 8);
        viewIds.put(2131362521, 9);
        viewIds.put(2131363003, 10);
        viewIds.put(2131363046, 11);
        viewIds.put(2131362249, 12);
        viewIds.put(2131362124, 13);
        viewIds.put(2131362155, 14);
        viewIds.put(2131363000, 15);
        viewIds.put(2131362534, 16);
        viewIds.put(2131362256, 17);
        viewIds.put(2131362259, 18);
        viewIds.put(2131362174, 19);
        viewIds.put(2131362176, 20);
        viewIds.put(2131362178, 21);
        viewIds.put(2131363037, 22);
        viewIds.put(2131362257, 23);
        viewIds.put(2131362266, 24);
        viewIds.put(2131363264, 25);
        viewIds.put(2131362490, 26);
        viewIds.put(2131362479, 27);
        viewIds.put(2131362175, 28);
        viewIds.put(2131362177, 29);
        viewIds.put(2131362179, 30);
        viewIds.put(2131363038, 31);
        viewIds.put(2131362422, 32);
        viewIds.put(2131363090, 33);
        viewIds.put(2131362011, 34);
        viewIds.put(2131363056, 35);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
