/*
 * Adapts NumberPicker value-change events to a Kotlin Function1 callback and forwards only the new
 * value, boxed as an Integer.
 */
package app.picker;

import com.shawnlin.numberpicker.NumberPicker;

import kotlin.jvm.functions.Function1;

public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final Function1 callback;

    public ValueChangeListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        Function1 function1 = this.callback;
        // With a null callback, changes are dropped silently; the old value is never passed on.
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i2));
        }
    }
}
