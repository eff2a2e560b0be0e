/*
 * Stores a given list of foods as the view model's food list. The list is captured in the
 * constructor and passed unchanged to each instance that create makes, so every run writes the
 * same list object.
 */
package app.createrecipe;

import Dc.L0_2;

import Ac.F_2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FoodListUpdater extends j_2 implements Function2 {
   public final CreateRecipeViewModel viewModel;
   public final List foods;

   public FoodListUpdater(CreateRecipeViewModel viewModel, List foods, b_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.foods = foods;
   }

   public final b_2 create(Object value, b_2 completion) {
      return new FoodListUpdater(this.viewModel, this.foods, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((FoodListUpdater)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      L0_2 state = this.viewModel.foodListState;
      List foods = this.foods;

      Object current;
      do {
         // Retries i with the newly read value until it returns true. The stored list is the same
         // object on each try, so a retry does no extra work.
         current = state.getValue();
      } while(!state.i(current, foods));

      return Unit.a;
   }
}
