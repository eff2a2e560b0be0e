package app.food.update;

import Dc.L0_2;

import android.view.View;

import com.melraria.foodtracker.trackmealpro.R;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment;

import extensions.FragmentExtensions;

/**
 * Click handler for the scan result screen, with the action picked by type. Any type other than 0
 * and 1 only calls d() on the back-pressed dispatcher.
 */
public final class ScanResultClickListener implements View.OnClickListener {

    public final int type;

    public final ScanResultFragment fragment;

    public ScanResultClickListener(ScanResultFragment scanResultFragment, int type) {
        this.type = type;
        this.fragment = scanResultFragment;
    }

    @Override
    public final void onClick(View view) {
        ScanResultFragment scanResultFragment = this.fragment;
        switch (this.type) {
            case 0:
                scanResultFragment.getViewModel().onEvent(SaveRecipeFoodsCoroutine.INSTANCE);
                break;
            case 1:
                // Type 1 sends the event and calls d() only when inputState.isValid is true.
                // Otherwise it only shows an error message.
                if (((Boolean) ((L0_2) scanResultFragment.getViewModel().inputState.isValid).getValue()).booleanValue()) {
                    scanResultFragment.getViewModel().onEvent(CaloriesDailyConverters.INSTANCE);
                    scanResultFragment.requireActivity().getOnBackPressedDispatcher().d();
                } else {
                    FragmentExtensions.showMessage(scanResultFragment, R.string.something_went_wrong);
                }
                break;
            default:
                scanResultFragment.requireActivity().getOnBackPressedDispatcher().d();
                break;
        }
    }
}
