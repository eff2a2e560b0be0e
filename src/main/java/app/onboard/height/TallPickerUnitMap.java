/*
 * Static table from TallPicker.UnitNumber ordinals to switch case numbers: CM maps to 1, FT to 2,
 * and any other constant to 0.
 */
package app.onboard.height;

import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;

// Switch table for TallPicker.UnitNumber
public abstract class TallPickerUnitMap {
  public static final int[] $SwitchMap$com$melraria$foodtracker$trackmealpro$presentation$ui$custom_view$TallPicker$UnitNumber;

  static {
    int[] mapping = new int[TallPicker.UnitNumber.values().length];
    // Each entry is set in its own try block, so a NoSuchFieldError on one constant leaves that
    // slot at 0 and the other entries are still filled.
    try {
      mapping[TallPicker.UnitNumber.CM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[TallPicker.UnitNumber.FT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$melraria$foodtracker$trackmealpro$presentation$ui$custom_view$TallPicker$UnitNumber = mapping;
  }
}
