/*
 * Forwards every change of a WeightPickerView to the onboarding view model wrapped in a
 * HeightDetail, passing the picker's float value through unchanged. fromUser is not read, so
 * changes from code and from the user are both sent.
 */
package app.onboard5;

import com.android.ntduc.customview.weight_picker.WeightPickerView;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment;

import app.profile.HeightDetail;

public final class WeightSelectedListener implements WeightPickerView.OnWeightChangedListener {
    public final Onboard5Style2Fragment fragment;

    public WeightSelectedListener(Onboard5Style2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWeightChanged(float weightKg, boolean fromUser) {
        Onboard5Style2Fragment fragment = this.fragment;
        fragment.getViewModel().dispatch(new HeightDetail(weightKg));
    }
}
