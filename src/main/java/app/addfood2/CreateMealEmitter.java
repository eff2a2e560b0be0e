package app.addfood2;

import androidx.datastore.preferences.protobuf.h0_2;

import app.viewdrag.ViewDragCallback;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment;

import app.selection.ui.SelectedFood;
import ui.BaseFragment;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class CreateMealEmitter implements Dc.j_2 {
    public final int index;
    public final CreateMealFragment fragment;

    public CreateMealEmitter(CreateMealFragment createMealFragment, int i) {
        this.index = i;
        this.fragment = createMealFragment;
    }

    @Override
    public final Object emit(Object obj, ab.b_2 continuation) {
        switch (this.index) {
            case 0: {
                String message = (String) obj;
                if (message != null) {
                    BaseFragment.showToast(this.fragment, message);
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectedFood selectedFood = (SelectedFood) obj;
                ViewDragCallback.logEvent(w0.e_2.b(TuplesKt.to("click_meal_action", "create")), "click_meal");
                AddFoodFragment.pendingFood = selectedFood;
                h0_2.k(this.fragment).o();
                return Unit.INSTANCE;
            }
        }
    }
}
