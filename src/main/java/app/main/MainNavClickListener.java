/*
 * Click handler for MainActivity whose behavior is chosen by clickIndex. Indexes 0, 1 and 2 each
 * read the current destination of the activity's navigation controller. Unless that destination
 * already has the branch's own id, they call showInterstitialThen with a MainActivityThunk of
 * index 6, 4 or 5 respectively. Any other index calls navigateWithTheme directly, without a
 * destination check.
 */
package app.main;

import android.view.View;

import androidx.navigation.NavDestination;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity;

public final class MainNavClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select a guarded branch; any other value falls to the default branch.
     */
    public final int clickIndex;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity mainActivity, int i) {
        this.clickIndex = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null when there is no current destination, and the checks below then let the
        // action run.
        Integer numValueOf = null;
        MainActivity mainActivity = this.activity;
        switch (this.clickIndex) {
            case 0:
                int i = MainActivity.INITIAL_STATE;
                NavDestination navCurrentDestination$productionFoodTrackerRelease = mainActivity.getFlowController().getCurrentDestination();
                if (navCurrentDestination$productionFoodTrackerRelease != null) {
                    numValueOf = navCurrentDestination$productionFoodTrackerRelease.getId();
                }
                // Example: with the current destination at 2131362402 the click does nothing; at
                // any other id, or with no destination, the thunk runs after showInterstitialThen.
                if (numValueOf == null || numValueOf.intValue() != 2131362402) {
                    mainActivity.showInterstitialThen((kotlin.jvm.functions.Function0) new MainActivityThunk(mainActivity, 6));
                }
                break;
            case 1:
                int i2 = MainActivity.INITIAL_STATE;
                NavDestination navCurrentDestination$productionFoodTrackerRelease2 = mainActivity.getFlowController().getCurrentDestination();
                if (navCurrentDestination$productionFoodTrackerRelease2 != null) {
                    numValueOf = navCurrentDestination$productionFoodTrackerRelease2.getId();
                }
                // Same guard as index 0, against a different id and with thunk index 4.
                if (numValueOf == null || numValueOf.intValue() != 2131363008) {
                    mainActivity.showInterstitialThen((kotlin.jvm.functions.Function0) new MainActivityThunk(mainActivity, 4));
                }
                break;
            case 2:
                int i3 = MainActivity.INITIAL_STATE;
                NavDestination navCurrentDestination$productionFoodTrackerRelease3 = mainActivity.getFlowController().getCurrentDestination();
                if (navCurrentDestination$productionFoodTrackerRelease3 != null) {
                    numValueOf = navCurrentDestination$productionFoodTrackerRelease3.getId();
                }
                // Same guard again, with its own id and thunk index 5.
                if (numValueOf == null || numValueOf.intValue() != 2131362381) {
                    mainActivity.showInterstitialThen((kotlin.jvm.functions.Function0) new MainActivityThunk(mainActivity, 5));
                }
                break;
            default:
                // No destination guard here, so every click calls it.
                MainActivity.navigateWithTheme(mainActivity);
                break;
        }
    }
}
