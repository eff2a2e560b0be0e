/*
 * Writes one view model flow into the onboarding binding, chosen by field. Code 0 takes a
 * WeightGoalStatus and sets the goal title's color, the title text and the description, and any
 * other code takes a String for weightText.
 */
package app.onboard5;

import app.addfood.viewmodel.BindingFragment;
import app.ui.binding.Onboard5Binding;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnboardStateCollector implements FlowCollector {
    public final int field;
    public final Onboard5Style2Fragment fragment;

    public OnboardStateCollector(Onboard5Style2Fragment fragment, int field) {
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (field) {
            case 0:
                WeightGoalStatus status = (WeightGoalStatus) value;
                Unit unit = Unit.INSTANCE;
                // A null status leaves the goal views as they were.
                if (status != null) {
                    // Each line below calls getBinding again and casts it to Onboard5Binding; the
                    // cast fails if the binding is of another type.
                    BindingFragment fragment = this.fragment;
                    ((Onboard5Binding) fragment.getBinding()).goalTitle.setTextColor(status.colorTitle);
                    ((Onboard5Binding) fragment.getBinding()).goalTitle.setText(status.title);
                    ((Onboard5Binding) fragment.getBinding()).goalDescription.setText(status.description);
                }
                return unit;
            default:
                // The String is set as is, with no check for null.
                String text = (String) value;
                ((Onboard5Binding) fragment.getBinding()).weightText.setText(text);
                return Unit.INSTANCE;
        }
    }
}
