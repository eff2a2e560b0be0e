/*
 * Reacts to each unit the height picker emits. It swaps the styling of the two unit labels so the
 * chosen unit is marked, then sends a ChangeTallMode event with the matching TallMode to the
 * fragment's view model.
 */
package app.onboard.height;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import app.calorie.tracking.ChangeTallMode;
import app.calorie.tracking.CalorieViewModel;
import app.ui.helpers.UnitOptionStyle;
import app.ui.binding.TallPickerBinding2;

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment;

import kotlin.Unit;

public final class UnitNumberCollector implements FlowCollector {
  // Fields
  public final Onboard2Fragment fragment;

  // Constructor
  public UnitNumberCollector(Onboard2Fragment fragment) {
    super();
    this.fragment = fragment;
  }

  // Emit: highlight the chosen unit and pass it to the view model
  @Override
  public Object emit(Object someValue, Continuation continuation) {
    TallPicker.UnitNumber unit = (TallPicker.UnitNumber) someValue;
    // Ordinal 0 leads to TallMode.CM and ordinal 1 to TallMode.FT, so these branches rely on the
    // declaration order of UnitNumber. Any other ordinal throws NoWhenBranchMatchedException.
    switch (unit.ordinal()) {
      case 0: {
        TallPickerBinding2 binding = (TallPickerBinding2) this.fragment.getBinding();
        // minLabel gets one resource and colour pair and maxLabel gets the other. The other branch
        // swaps the pairs, so exactly one label carries each style.
        UnitOptionStyle.styleUnitOption(binding.minLabel, 2131231348, "#FEFEFE");
        UnitOptionStyle.styleUnitOption(binding.maxLabel, 2131231347, "#838383");

        // Styling is applied before the view model is told, so the labels change even if handling
        // the event fails.
        this.fragment.getViewModel().handleTallEvent(new ChangeTallMode(TallMode.CM.INSTANCE));
        break;
      }

      case 1: {
        TallPickerBinding2 binding = (TallPickerBinding2) this.fragment.getBinding();
        UnitOptionStyle.styleUnitOption(binding.minLabel, 2131231347, "#838383");
        UnitOptionStyle.styleUnitOption(binding.maxLabel, 2131231348, "#FEFEFE");

        this.fragment.getViewModel().handleTallEvent(new ChangeTallMode(TallMode.FT.INSTANCE));
        break;
      }

      default:
        throw new NoWhenBranchMatchedException();
    }

    return Unit.INSTANCE;
  }
}
