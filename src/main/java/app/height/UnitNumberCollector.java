package app.height;

import Dc.FlowCollector;

import ab.Continuation;

import app.ui.binding.StartingHeightBinding;

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment;

import kotlin.Unit;

/**
 * Runs for every unit value the picker emits and keeps both option views and the view model in
 * step.
 */
public final class UnitNumberCollector implements FlowCollector {

    public final StartingHeightFragment fragment;

    public UnitNumberCollector(StartingHeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        TallPicker.UnitNumber unitNumber = (TallPicker.UnitNumber) value;
        // Highlights the chosen unit option and reports the matching tall mode
        switch (unitNumber.ordinal()) {
            case 0:
                StartingHeightBinding binding = (StartingHeightBinding) fragment.getBinding();
                // The chosen option gets the first style pair and the other gets the second; the
                // FT case swaps them.
                kotlin.collections.unsigned.a_2.p(binding.cmOption, 2131231348, "#FEFEFE");
                kotlin.collections.unsigned.a_2.p(binding.ftOption, 2131231347, "#838383");
                ((StartingHeightViewModel) fragment.viewModel.getValue()).onEvent(new ChangeTallMode(TallMode.CM.INSTANCE));
                break;

            case 1:
                StartingHeightBinding binding2 = (StartingHeightBinding) fragment.getBinding();
                kotlin.collections.unsigned.a_2.p(binding2.cmOption, 2131231347, "#838383");
                kotlin.collections.unsigned.a_2.p(binding2.ftOption, 2131231348, "#FEFEFE");
                ((StartingHeightViewModel) fragment.viewModel.getValue()).onEvent(new ChangeTallMode(TallMode.FT.INSTANCE));
                break;

            default:
                // Any ordinal beyond the two known units throws.
                throw new Ya.l(0);
        }

        return Unit.INSTANCE;
    }
}
