/*
 * Reacts to the height picker's unit choice. For each emitted TallPicker.UnitNumber it restyles
 * the fragment's cm and ft views so that only the picked one gets the selected style pair. It then
 * sends a ChangeTallMode event with the matching TallMode to the fragment's view model.
 */
package app.height;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.ui.binding.StartingHeightBinding;
import app.ui.helpers.TextViewUtilsKtKt;

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment;

import kotlin.Unit;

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
                // The two views always get opposite style pairs, so exactly one of cm or ft looks
                // selected.
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding.cm, 2131231348, "#FEFEFE");
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding.ft, 2131231347, "#838383");
                ((StartingHeightViewModel) fragment.getViewModel()).onEvent(new ChangeTallMode(TallMode.CM.INSTANCE));
                break;

            case 1:
                StartingHeightBinding binding2 = (StartingHeightBinding) fragment.getBinding();
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding2.cm, 2131231347, "#838383");
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding2.ft, 2131231348, "#FEFEFE");
                ((StartingHeightViewModel) fragment.getViewModel()).onEvent(new ChangeTallMode(TallMode.FT.INSTANCE));
                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
