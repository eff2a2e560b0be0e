/*
 * Writes the servingSize of an UpdateServingSize event, boxed as a Double, into the view model's
 * totalCaloriesState. It uses the same read-and-retry loop as the other updaters, with the event
 * and view model fixed at construction and reused by create.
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

public final class WeightUpdater extends j_2 implements Function2 {
   public final CreateRecipeViewModel viewModel;
   public final CreateRecipeEvent source;

   public WeightUpdater(b_2 completion, CreateRecipeEvent source, CreateRecipeViewModel viewModel) {
      super(2, completion);
      this.viewModel = viewModel;
      this.source = source;
   }

   public final b_2 create(Object value, b_2 completion) {
      return new WeightUpdater(completion, this.source, this.viewModel);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((WeightUpdater)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      L0_2 state = this.viewModel.totalCaloriesState;

      Object current;
      do {
         // A new Double is boxed on every retry. The loop ends once i accepts the value read and
         // the boxed size.
         current = state.getValue();
      } while(!state.i(current, new Double(((UpdateServingSize)this.source).servingSize)));

      return Unit.a;
   }
}
