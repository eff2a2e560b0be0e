package app.food.update;

import android.view.View;

import com.melraria.foodtracker.trackmealpro.R;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment;

import extensions.FragmentExtensions;

/**
 * Click handler for the scan result screen, with the action picked by type. Any type other than 0
 * and 1 only goes back.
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
                scanResultFragment.getViewModel().onEvent(ToggleEditEvent.INSTANCE);
                break;
            case 1:
                // Type 1 saves and leaves only when a food is set.
                // Otherwise it only shows an error message.
                if (scanResultFragment.getViewModel().getFood().getValue().booleanValue()) {
                    scanResultFragment.getViewModel().onEvent(SaveEvent.INSTANCE);
                    scanResultFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } else {
                    FragmentExtensions.showMessage(scanResultFragment, R.string.something_went_wrong);
                }
                break;
            default:
                scanResultFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
