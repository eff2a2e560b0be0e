package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import databinding.BindingBase;

/**
 * Views of the meal-slot popup: one label and one calories text per meal of the day.
 */
public abstract class MealRepositories extends BindingBase {

    public final TextView afternoonSnack;
    public final TextView breakfast;
    public final TextView breakfastCalories;
    public final TextView breakfastSnack;
    public final TextView breakfastSnackCalories;
    public final TextView lunch;
    public final TextView lunchCalories;
    public final TextView afternoonSnackCalories;
    public final TextView dinner;
    public final TextView dinnerCalories;
    public final TextView eveningSnack;
    public final TextView eveningSnackCalories;

    public MealRepositories(View root, TextView afternoonSnack, TextView breakfast, TextView breakfastCalories, TextView breakfastSnack, TextView breakfastSnackCalories, TextView lunch, TextView lunchCalories, TextView afternoonSnackCalories, TextView dinner, TextView dinnerCalories, TextView eveningSnack, TextView eveningSnackCalories) {
        super(root, 0, null);
        this.afternoonSnack = afternoonSnack;
        this.breakfast = breakfast;
        this.breakfastCalories = breakfastCalories;
        this.breakfastSnack = breakfastSnack;
        this.breakfastSnackCalories = breakfastSnackCalories;
        this.lunch = lunch;
        this.lunchCalories = lunchCalories;
        this.afternoonSnackCalories = afternoonSnackCalories;
        this.dinner = dinner;
        this.dinnerCalories = dinnerCalories;
        this.eveningSnack = eveningSnack;
        this.eveningSnackCalories = eveningSnackCalories;
    }
}
