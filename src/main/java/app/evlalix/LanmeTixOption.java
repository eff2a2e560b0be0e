/*
 * Click handler for one entry of a meal-type popup: the mode given at construction picks which
 * LanmeTix variant goes to the callback, and then the popup is closed.
 */
package app.evlalix;

import android.view.View;
import android.widget.PopupWindow;

import app.addfood.AddFoodLambda;

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix;

public final class LanmeTixOption implements View.OnClickListener {
  // Fields
  public final int mode;
  public final AddFoodLambda callback;
  public final PopupWindow popup;

  // Constructor
  public LanmeTixOption(AddFoodLambda callback, PopupWindow popup, int mode) {
    this.mode = mode;
    this.callback = callback;
    this.popup = popup;
  }

  // Click handler
  @Override
  public void onClick(View v) {
    // Modes 0 to 4 map to Breakfast, BreakfastSnack, Lunch, AfternoonSnack and Dinner. Every other
    // value, negatives included, falls to EveningSnack. Each variant is built with 0.0F.
    switch (this.mode) {
      case 0:
        LanmeTix.Breakfast breakfast = new LanmeTix.Breakfast(0.0F);
        // In every branch the callback runs before the popup is dismissed.
        this.callback.invoke(breakfast);
        this.popup.dismiss();
        break;

      case 1:
        LanmeTix.BreakfastSnack breakfastSnack = new LanmeTix.BreakfastSnack(0.0F);
        this.callback.invoke(breakfastSnack);
        this.popup.dismiss();
        break;

      case 2:
        LanmeTix.Lunch lunch = new LanmeTix.Lunch(0.0F);
        this.callback.invoke(lunch);
        this.popup.dismiss();
        break;

      case 3:
        LanmeTix.AfternoonSnack afternoonSnack = new LanmeTix.AfternoonSnack(0.0F);
        this.callback.invoke(afternoonSnack);
        this.popup.dismiss();
        break;

      case 4:
        LanmeTix.Dinner dinner = new LanmeTix.Dinner(0.0F);
        this.callback.invoke(dinner);
        this.popup.dismiss();
        break;

      default:
        LanmeTix.EveningSnack eveningSnack = new LanmeTix.EveningSnack(0.0F);
        this.callback.invoke(eveningSnack);
        this.popup.dismiss();
        break;
    }
  }
}
