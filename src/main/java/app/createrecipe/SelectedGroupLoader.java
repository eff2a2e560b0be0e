/*
 * Finds the selected meal's group among all groups in allFoods and writes it to
 * selectedGroupState. For each GroupWithFood, it asks GroupFoodSelectedFactory for a
 * GroupFoodSelected.Mix, flagged selected when the group's id equals the meal's idGroup. It then
 * keeps the first Mix whose id equals that idGroup, or null if none does. The whole Mix list is
 * rebuilt inside the read-and-retry loop.
 */
package app.createrecipe;

import Dc.L0_2;

import Ac.F_2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import app.selection.ui.SelectedFood;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelectedFactory;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedGroupLoader extends j_2 implements Function2 {
   public final CreateRecipeViewModel viewModel;
   public final SelectedFood request;

   public SelectedGroupLoader(CreateRecipeViewModel viewModel, SelectedFood request, b_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.request = request;
   }

   public final b_2 create(Object value, b_2 completion) {
      return new SelectedGroupLoader(this.viewModel, this.request, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((SelectedGroupLoader)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      CreateRecipeViewModel viewModel = this.viewModel;
      L0_2 state = viewModel.selectedGroupState;
      SelectedFood request = this.request;

      Object current;
      GroupFoodSelected.Mix match;
      do {
         current = state.getValue();
         // allFoods is read again on every retry, so each attempt works from the latest groups and
         // builds its list from scratch.
         Iterable groups = (Iterable)((L0_2)viewModel.allFoods.flow).getValue();
         ArrayList mixes = new ArrayList();
         Iterator groupIterator = groups.iterator();

         while(groupIterator.hasNext()) {
            GroupWithFood group = (GroupWithFood)groupIterator.next();
            int groupId = group.getGroupFood().getId();
            String rootGroup = group.getGroupFood().getRootGroup();
            boolean selected;
            // Every group whose id equals the meal's idGroup is flagged selected; the search below
            // still keeps only the first matching Mix.
            if (group.getGroupFood().getId() == request.mealWithAmounts.getMealFood().getIdGroup()) {
               selected = true;
            } else {
               selected = false;
            }

            GroupFoodSelected.Mix mix = GroupFoodSelectedFactory.createMix(viewModel.context, groupId, rootGroup, selected);
            // Groups for which the factory returns null are left out and can never be matched.
            if (mix != null) {
               mixes.add(mix);
            }
         }

         Iterator mixIterator = mixes.iterator();

         // first group whose id matches the meal's group, or null
         while(true) {
            if (mixIterator.hasNext()) {
               match = (GroupFoodSelected.Mix)mixIterator.next();
               // Compares the id reported by the Mix, not the group id that was passed to
               // createMix.
               if (match.getId() != request.mealWithAmounts.getMealFood().getIdGroup()) {
                  continue;
               }
            } else {
               // When no Mix matches, including when allFoods is empty, null is what gets written
               // to selectedGroupState.
               match = null;
            }

            break;
         }
      } while(!state.i(current, match));

      return Unit.a;
   }
}
