/*
 * Binds a slider panel layout. mapBindings fills seven slots from the root: five cast views go to
 * SliderBaseBinding, slot 4 is only checked as a LinearLayout, and slot 0 is the LinearLayout
 * root. A dirty flag set at construction is cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

public final class SliderPanelBinding extends SliderBaseBinding {
    public static final SparseIntArray sViewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIndexMap.put(2131363362, 1);
        sViewIndexMap.put(2131362464, 2);
        sViewIndexMap.put(2131363099, 3);
        sViewIndexMap.put(2131362527, 4);
        sViewIndexMap.put(2131363230, 5);
        sViewIndexMap.put(2131362208, 6);
    }

    public SliderPanelBinding(View view) {
        this(view, mapBindings(view, 7, sViewIndexMap));
    }

    private SliderPanelBinding(View view, Object[] bindings) {
        // Slot 6 becomes titleView and slot 1 becomes hintView, so the base's order differs from
        // slot order. Slot 3 must hold a Slider.
        super(view, (TextView) bindings[6], (TextView) bindings[2], (Slider) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        // Views without a field are still type-checked.
        LinearLayout row = (LinearLayout) bindings[4];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The flag stays 1 until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final synchronized void executeBindings() {
        this.dirtyFlags = 0L;
    }

    @Override // databinding.BindingBase
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }
}
