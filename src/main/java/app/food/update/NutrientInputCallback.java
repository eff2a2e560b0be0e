/*
 * Callback that turns a number entered on the scan result screen into an update event and sends it
 * to that fragment's view model. The type fixed at construction picks which nutrient event is
 * built, so one class serves every input field. The callback itself returns Unit.
 */
package app.food.update;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NutrientInputCallback implements Function1 {

    /**
     * Index 0 to 13 selects, in order: fiber, vitamins A, C and E, calcium, iron, potassium, zinc,
     * serving size, calories, carb, protein, fat and cholesterol. Any other value selects sodium.
     */
    public final int type;

    public final ScanResultFragment fragment;

    public NutrientInputCallback(ScanResultFragment scanResultFragment, int type) {
        this.type = type;
        this.fragment = scanResultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Double: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing. For example, type 9 with 250.0 sends
        // UpdateCalories(250.0).
        double value = ((Double) obj).doubleValue();
        ScanResultFragment scanResultFragment = this.fragment;
        switch (this.type) {
            case 0:
                scanResultFragment.getViewModel().onEvent(new UpdateFiber(value));
                break;
            case 1:
                scanResultFragment.getViewModel().onEvent(new UpdateVitaminA(value));
                break;
            case 2:
                scanResultFragment.getViewModel().onEvent(new UpdateVitaminC(value));
                break;
            case 3:
                scanResultFragment.getViewModel().onEvent(new UpdateVitaminE(value));
                break;
            case 4:
                scanResultFragment.getViewModel().onEvent(new UpdateCalcium(value));
                break;
            case 5:
                scanResultFragment.getViewModel().onEvent(new UpdateIron(value));
                break;
            case 6:
                scanResultFragment.getViewModel().onEvent(new UpdatePotassium(value));
                break;
            case 7:
                scanResultFragment.getViewModel().onEvent(new UpdateZinc(value));
                break;
            case 8:
                scanResultFragment.getViewModel().onEvent(new UpdateServingSize(value));
                break;
            case 9:
                scanResultFragment.getViewModel().onEvent(new UpdateCalories(value));
                break;
            case 10:
                scanResultFragment.getViewModel().onEvent(new UpdateCarb(value));
                break;
            case 11:
                scanResultFragment.getViewModel().onEvent(new UpdateProtein(value));
                break;
            case 12:
                scanResultFragment.getViewModel().onEvent(new UpdateFat(value));
                break;
            case 13:
                scanResultFragment.getViewModel().onEvent(new UpdateCholesterol(value));
                break;
            // Catches 14 and also any negative or larger type, so an out-of-range index still
            // sends a sodium update.
            default:
                scanResultFragment.getViewModel().onEvent(new UpdateSodium(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
