/*
 * Sets the view model's _selectedGroupState to the group entry that matches the selected food's
 * meal group. On each try it turns every GroupWithFood in the current _searchResults value into a
 * GroupFoodSelected.Mix through createMix, flagging the one whose id equals the meal's idGroup. It
 * then takes the first built model with that id. found is null when none match, and that null is
 * what gets written.
 */
package app.addfood2;

import Dc.L0_2;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelectedFactory;

import app.selection.ui.SelectedFood;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateGroupSuspend extends cb.j_2 implements Function2 {
    public final AddFoodViewModel viewModel;
    public final SelectedFood selectedFood;

    public UpdateGroupSuspend(AddFoodViewModel addFoodViewModel, SelectedFood selectedFood, ab.b_2 continuation) {
        super(2, continuation);
        this.viewModel = addFoodViewModel;
        this.selectedFood = selectedFood;
    }

    @Override
    public final ab.b_2 create(Object obj, ab.b_2 continuation) {
        return new UpdateGroupSuspend(this.viewModel, this.selectedFood, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateGroupSuspend) create((Ac.F_2) obj, (ab.b_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2 coroutineSingletons = bb.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AddFoodViewModel addFoodViewModel = this.viewModel;
        L0_2 _selectedGroupState = addFoodViewModel._selectedGroupState;
        Object value;
        Object found;
        do {
            value = _selectedGroupState.getValue();
            // Re-read inside the loop, so a retry builds from the latest search results, not from
            // the list seen on the first try.
            Iterable searchResults = (Iterable) ((L0_2) addFoodViewModel._searchResults.flow).getValue();
            ArrayList models = new ArrayList();
            for (Object next : searchResults) {
                GroupWithFood entity = (GroupWithFood) next;
                int uid = entity.getGroupFood().getId();
                String title = entity.getGroupFood().getRootGroup();
                // Example: with idGroup 7, only an entity whose group id is 7 gets selected =
                // true; every other entity gets false.
                boolean selected = entity.getGroupFood().getId() == this.selectedFood.mealWithAmounts.getMealFood().getIdGroup();
                GroupFoodSelected.Mix model = GroupFoodSelectedFactory.createMix(addFoodViewModel.context, uid, title, selected);
                // createMix may give null. Such entries are dropped, so models can be shorter than
                // searchResults.
                if (model != null) {
                    models.add(model);
                }
            }
            // first built group whose id matches the meal's group, or null
            found = null;
            for (Object next2 : models) {
                GroupFoodSelected.Mix model2 = (GroupFoodSelected.Mix) next2;
                if (model2.getId() == this.selectedFood.mealWithAmounts.getMealFood().getIdGroup()) {
                    found = next2;
                    break;
                }
            }
        } while (!_selectedGroupState.i(value, (GroupFoodSelected.Mix) found));
        return Unit.INSTANCE;
    }
}
