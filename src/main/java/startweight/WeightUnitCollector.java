package startweight;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.ui.binding.StartingWeightBinding;
import app.ui.helpers.TextViewUtilsKtKt;

import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment;

import kotlin.Unit;

import weight.ui.ChangeWeightMode;

/**
 * Runs for every unit the weight picker emits and keeps both unit options and the view model's
 * weight mode in step, as app.height.UnitNumberCollector does for the height picker.
 */
public final class WeightUnitCollector implements FlowCollector {

    public final StartingWeightFragment fragment;

    public WeightUnitCollector(StartingWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        WeightPicker.UnitNumber unitNumber = (WeightPicker.UnitNumber) value;
        StartingWeightBinding binding = (StartingWeightBinding) fragment.getBinding();
        switch (unitNumber.ordinal()) {
            case 0:
                // The chosen option gets the green background and light text, the other the grey.
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding.kg, 2131231348, "#FEFEFE");
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding.lbs, 2131231347, "#838383");
                fragment.getViewModel().handleEvent(new ChangeWeightMode(WeightMode.KG.INSTANCE));
                break;

            case 1:
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding.kg, 2131231347, "#838383");
                TextViewUtilsKtKt.setBackgroundAndTextColor(binding.lbs, 2131231348, "#FEFEFE");
                fragment.getViewModel().handleEvent(new ChangeWeightMode(WeightMode.LBS.INSTANCE));
                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
