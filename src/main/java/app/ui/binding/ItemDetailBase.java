/*
 * Resolves six views of a twelve-slot layout on top of GenericBaseBinding. The constructor
 * forwards the field count and component to the parent first, then maps views through mapBindings
 * and viewIds and stores the chosen slots in final fields. It neither sets dirtyFlags nor requests
 * a rebind, so hasPendingBindings is false until something raises the flag, and executeBindings
 * only clears it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import android.util.SparseIntArray;
import android.view.View;

public final class ItemDetailBase extends GenericBaseBinding {

    // The discount paywall's views (IapSaleOffFragment), read from the id table.
    public final ImageView close;
    public final MaterialCardView btnContinue;
    public final ImageView layoutEffect;
    public final LinearLayout privacyPolicy;
    public final LinearLayout restorePurchase;
    public final TextView tvTerm;

    // Maps view ids to their slots in the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Left at the default 0, unlike the bindings that start at -1, so a fresh instance reports no
     * pending bindings.
     */
    public long dirtyFlags;

    static {

        // Slot 1 feeds close; slots 7 to 11 feed btnContinue, layoutEffect, privacyPolicy,
        // restorePurchase and tvTerm, in that order.
        viewIds.put(2131362129, 1);
        viewIds.put(2131363228, 2);
        viewIds.put(2131362406, 3);
        viewIds.put(2131362768, 4);
        viewIds.put(2131363059, 5);
        viewIds.put(2131362925, 6);
        viewIds.put(2131362062, 7);
        viewIds.put(2131363081, 8);
        viewIds.put(2131362969, 9);
        viewIds.put(2131363012, 10);
        viewIds.put(2131363151, 11);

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

    /**
     * Passes the field count and component straight to GenericBaseBinding and keeps the screen's
     * views.
     */
    public ItemDetailBase(View root, int fieldCount, Object component) {
        super(root, fieldCount, component);
        // Twelve slots: the ids below fill slots 1 to 11, and slot 0 is not read here.
        Object[] views = mapBindings(root, 12, viewIds);
        close = (ImageView) views[1];
        btnContinue = (MaterialCardView) views[7];
        layoutEffect = (ImageView) views[8];
        privacyPolicy = (LinearLayout) views[9];
        restorePurchase = (LinearLayout) views[10];
        tvTerm = (TextView) views[11];
    }
}
