/*
 * Fans one UpdateFoodEvent out to five single-purpose blocks: MealAmountsLoader, MealTitleLoader,
 * SelectedGroupLoader, ServingSizeLoader and FoodListClearer. create keeps the scope it is given.
 * invokeSuspend builds each block from the same view model and the event's selected food, then
 * passes it to I_2.o with that scope, in the order listed.
 */
package app.createrecipe;

import Ac.F_2;
import Ac.I_2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import app.selection.ui.SelectedFood;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MealLoadCoordinator extends j_2 implements Function2 {
   /**
    * Set by create from the incoming scope. It is null on an instance built straight from the
    * constructor, so invokeSuspend needs a copy made by create.
    */
   public Object scope;
   public final CreateRecipeEvent source;
   public final CreateRecipeViewModel viewModel;

   public MealLoadCoordinator(b_2 completion, CreateRecipeEvent source, CreateRecipeViewModel viewModel) {
      super(2, completion);
      this.source = source;
      this.viewModel = viewModel;
   }

   public final b_2 create(Object scope, b_2 completion) {
      MealLoadCoordinator coordinator = new MealLoadCoordinator(completion, this.source, this.viewModel);
      coordinator.scope = scope;
      return coordinator;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((MealLoadCoordinator)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      F_2 scope = (F_2)this.scope;
      CreateRecipeEvent source = this.source;
      // Because of this cast, the block works only for an UpdateFoodEvent; any other event fails
      // with ClassCastException here.
      UpdateFoodEvent event = (UpdateFoodEvent)source;
      CreateRecipeViewModel viewModel = this.viewModel;
      SelectedFood selected = event.foodSelected;
      // Each block gets a null completion and the selected food, which is read again from the
      // event before each call.
      I_2.o(scope, null, null, new MealAmountsLoader(viewModel, selected, null), 3);
      viewModel = this.viewModel;
      selected = event.foodSelected;
      I_2.o(scope, null, null, new MealTitleLoader(viewModel, selected, null), 3);
      viewModel = this.viewModel;
      selected = event.foodSelected;
      I_2.o(scope, null, null, new SelectedGroupLoader(viewModel, selected, null), 3);
      viewModel = this.viewModel;
      selected = event.foodSelected;
      I_2.o(scope, null, null, new ServingSizeLoader(viewModel, selected, null), 3);
      viewModel = this.viewModel;
      selected = event.foodSelected;
      I_2.o(scope, null, null, new FoodListClearer(viewModel, selected, null), 3);
      return Unit.a;
   }
}
