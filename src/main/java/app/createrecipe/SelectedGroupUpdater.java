/*
 * Writes the groupFood of an UpdateTopicFoodEvent into selectedGroupState. SelectedGroupLoader
 * fills this same state by searching allFoods; here the group comes straight from the event with
 * no lookup.
 */
package app.createrecipe;

import Dc.L0_2;

import Ac.F_2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedGroupUpdater extends j_2 implements Function2 {
   public final CreateRecipeViewModel viewModel;
   public final CreateRecipeEvent source;

   public SelectedGroupUpdater(b_2 completion, CreateRecipeEvent source, CreateRecipeViewModel viewModel) {
      super(2, completion);
      this.viewModel = viewModel;
      this.source = source;
   }

   public final b_2 create(Object value, b_2 completion) {
      return new SelectedGroupUpdater(completion, this.source, this.viewModel);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((SelectedGroupUpdater)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      L0_2 state = this.viewModel.selectedGroupState;

      Object current;
      do {
         // Loops until i succeeds with the value just read. The event is cast in the condition, so
         // a wrong event type fails before any write.
         current = state.getValue();
      } while(!state.i(current, ((UpdateTopicFoodEvent)this.source).groupFood));

      return Unit.a;
   }
}
