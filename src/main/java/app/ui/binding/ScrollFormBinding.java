/*
 * Binds a 28-slot layout whose slot 0 is a ScrollView, keeping eleven of the mapped views in its
 * own fields instead of handing them to a base class. viewIds is filled at class load. The
 * constructor casts the chosen slots, clears the ScrollView's tag and marks the binding dirty.
 * After that, dirtyFlags follows the same locked set-and-clear cycle as the other bindings here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollFormBinding extends databinding.BindingBase {

    // The paywall's views (IapFragment): the language banner, the moving effect, close, the five
    // plans, the terms text, privacy policy and restore.
    public final ImageView imgFlag;
    /**
     * Several fields are typed View, so their casts accept any view found at the slot.
     */
    public final View layoutEffect;
    public final ImageView close;
    public final View weekly1;
    public final View weekly2;
    public final View monthly;
    public final View yearly1;
    public final View yearly2;
    public final TextView tvTerm;
    public final View privacyPolicy;
    public final View restorePurchase;

    public static final SparseIntArray viewIds;

    // Maps view ids to their slots in the bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362438, 1);
        viewIds.put(2131362129, 2);
        viewIds.put(2131362504, 3);
        viewIds.put(2131362960, 4);
        viewIds.put(2131363366, 5);
        viewIds.put(2131363084, 6);
        viewIds.put(2131363236, 7);
        viewIds.put(2131363388, 8);
        viewIds.put(2131363294, 9);
        viewIds.put(2131362964, 10);
        viewIds.put(2131362957, 11);
        viewIds.put(2131362778, 12);
        viewIds.put(2131363291, 13);
        viewIds.put(2131362951, 14);
        viewIds.put(2131362955, 15);
        viewIds.put(2131363389, 16);
        viewIds.put(2131363295, 17);
        viewIds.put(2131362965, 18);
        viewIds.put(2131362958, 19);
        viewIds.put(2131362503, 20);
        viewIds.put(2131363365, 21);
        viewIds.put(2131363083, 22);
        viewIds.put(2131363235, 23);
        viewIds.put(2131362959, 24);
        viewIds.put(2131362969, 25);
        viewIds.put(2131363012, 26);
        viewIds.put(2131363151, 27);
    }

    public ScrollFormBinding(View root) {
        // 28 is one more than the highest slot in viewIds, 27.
        this(root, databinding.BindingBase.mapBindings(root, 28, viewIds));
    }

    private ScrollFormBinding(View root, Object[] bindings) {
        // The superclass gets no views; the paywall's views are kept from their slots.
        super(root, 0, null);
        // Fields take slots by position, not in declaration order: for example, weekly1 comes from
        // slot 21 and weekly2 from slot 5.
        imgFlag = (ImageView) bindings[1];
        close = (ImageView) bindings[2];
        layoutEffect = (View) bindings[3];
        weekly2 = (View) bindings[5];
        restorePurchase = (View) bindings[6];
        tvTerm = (TextView) bindings[7];
        yearly1 = (View) bindings[8];
        monthly = (View) bindings[12];
        yearly2 = (View) bindings[16];
        weekly1 = (View) bindings[21];
        privacyPolicy = (View) bindings[25];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Starts at -1, but the constructor sets it to 1 before requestRebind.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Gives the same result as the one-line form in the other bindings: true exactly when
            // the flag is nonzero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
