/*
 * Replaces the view model's food list with what buildFoodList returns for the selected food's meal
 * amounts and an empty list. MealLoadCoordinator creates it as the last of its five blocks for an
 * UpdateFoodEvent. The request is fixed at construction and reused by create.
 */
package app.createrecipe;

import Dc.L0_2;

import Ac.F_2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import app.selection.ui.SelectedFood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FoodListClearer extends j_2 implements Function2 {
   public final CreateRecipeViewModel viewModel;
   public final SelectedFood request;

   public FoodListClearer(CreateRecipeViewModel viewModel, SelectedFood request, b_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.request = request;
   }

   public final b_2 create(Object value, b_2 completion) {
      return new FoodListClearer(this.viewModel, this.request, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((FoodListClearer)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      CreateRecipeViewModel viewModel = this.viewModel;
      L0_2 state = viewModel.foodListState;
      SelectedFood request = this.request;

      Object current;
      do {
         // buildFoodList is called inside the loop condition, so it runs again on every retry, not
         // just once.
         current = state.getValue();
      } while(!state.i(current, viewModel.buildFoodList(request.mealWithAmounts, CollectionsKt.emptyList())));

      return Unit.a;
   }
}
