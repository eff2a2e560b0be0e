/*
 * Builds once, at class load, a table from TallPicker.UnitNumber ordinals to switch indices.
 */
package app.height;

import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;

public abstract class TallPickerMapping {
    // Switch indices for TallPicker.UnitNumber values: CM -> 1, FT -> 2
    public static final int[] $SwitchMap$com$melraria$foodtracker$trackmealpro$presentation$ui$custom_view$TallPicker$UnitNumber;

    static {
        // Sized to the enum so each ordinal indexes safely; a constant missing at run time leaves
        // its slot 0 rather than failing class loading.
        int[] mapping = new int[TallPicker.UnitNumber.values().length];
        try {
            mapping[TallPicker.UnitNumber.CM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TallPicker.UnitNumber.FT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melraria$foodtracker$trackmealpro$presentation$ui$custom_view$TallPicker$UnitNumber = mapping;
    }
}
