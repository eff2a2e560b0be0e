package app.onboard.height;

import flow.FlowCollector;

import errors.InvalidStateException;

import continuation.Continuation;

import app.calorie.tracking.ChangeTallMode;
import app.calorie.tracking.OnboardViewModel;
import app.ui.binding.TallPickerBinding2;

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment;

import kotlin.Unit;

/**
 * Reacts to unit changes from the height picker.
 */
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
    switch (unit.ordinal()) {
      case 0: {
        // The two branches swap the same pair of styles between the min and max labels, so exactly
        // one label looks selected.
        TallPickerBinding2 binding = (TallPickerBinding2) this.fragment.getBinding();
        kotlin.collections.unsigned.a_2.p(binding.minLabel, 2131231348, "#FEFEFE");
        kotlin.collections.unsigned.a_2.p(binding.maxLabel, 2131231347, "#838383");

        ((OnboardViewModel) this.fragment.viewModel.getValue()).handleDetailEvent(new ChangeTallMode(TallMode.CM.INSTANCE));
        break;
      }

      case 1: {
        TallPickerBinding2 binding = (TallPickerBinding2) this.fragment.getBinding();
        kotlin.collections.unsigned.a_2.p(binding.minLabel, 2131231347, "#838383");
        kotlin.collections.unsigned.a_2.p(binding.maxLabel, 2131231348, "#FEFEFE");

        ((OnboardViewModel) this.fragment.viewModel.getValue()).handleDetailEvent(new ChangeTallMode(TallMode.FT.INSTANCE));
        break;
      }

      // Any ordinal other than 0 or 1 throws instead of silently ignoring the unit.
      default:
        throw new InvalidStateException(0);
    }

    return Unit.INSTANCE;
  }
}
