/*
 * Handles the two unit buttons of Onboard5Style2Fragment by action code: 0 dispatches KgSelected
 * and any other code dispatches LbsSelected. After the dispatch, each branch reads the weight held
 * in the view model's weightState. When it is not null, it seeds the matching picker: kgPicker
 * gets the value as is, while poundsPicker gets it after UnitConverter.kgToPounds.
 */
package app.onboard5;

import android.view.View;

import app.notification2.UnitConverter;
import app.profile.KgSelected;
import app.profile.LbsSelected;
import app.ui.binding.Onboard5Binding;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment;

import Dc.L0_2;

public final class OnboardClickListener implements View.OnClickListener {
    public final int action;
    public final Onboard5Style2Fragment fragment;

    public OnboardClickListener(Onboard5Style2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Onboard5Style2Fragment fragment = this.fragment;
                fragment.getViewModel().dispatch(KgSelected.INSTANCE);
                // The value is read after KgSelected is dispatched; a null weight leaves kgPicker
                // untouched.
                Double value = (Double) ((L0_2) fragment.getViewModel().weightState.b).getValue();
                if (value != null) {
                    ((Onboard5Binding) fragment.getBinding()).kgPicker.setInitialWeightKg((float) value.doubleValue());
                }
                return;
            default:
                Onboard5Style2Fragment fragment2 = this.fragment;
                fragment2.getViewModel().dispatch(LbsSelected.INSTANCE);
                Double value2 = (Double) ((L0_2) fragment2.getViewModel().weightState.b).getValue();
                // A null weight leaves poundsPicker as it was.
                if (value2 != null) {
                    double doubleValue = value2.doubleValue();
                    Onboard5Binding binding = (Onboard5Binding) fragment2.getBinding();
                    // poundsPicker receives the converted pounds figure through
                    // setInitialWeightKg.
                    float kgToPounds = (float) UnitConverter.INSTANCE.kgToPounds(doubleValue);
                    binding.poundsPicker.setInitialWeightKg(kgToPounds);
                    return;
                }
        }
    }
}
