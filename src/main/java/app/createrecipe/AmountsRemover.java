/*
 * Removes food entries from the view model's food list for a RemoveFoodEvent, then stores the
 * shortened list back. For every amount of the event's selected food, it filters a working copy of
 * the list with a SameFoodIdMatcher wrapped in a PredicateAdapter. create copies the event and
 * view model into a fresh instance for each run, and invokeSuspend does all the work in one pass
 * without suspending.
 */
package app.createrecipe;

import Dc.L0_2;

import Ac.F_2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import app.addfood.PredicateAdapter;
import app.addfood.SameFoodIdMatcher;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood;

import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class AmountsRemover extends j_2 implements Function2 {
   public final CreateRecipeViewModel viewModel;
   public final CreateRecipeEvent source;

   public AmountsRemover(b_2 completion, CreateRecipeEvent source, CreateRecipeViewModel viewModel) {
      super(2, completion);
      this.viewModel = viewModel;
      this.source = source;
   }

   public final b_2 create(Object value, b_2 completion) {
      return new AmountsRemover(completion, this.source, this.viewModel);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((AmountsRemover)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      CreateRecipeViewModel viewModel = this.viewModel;
      CreateRecipeEvent source = this.source;
      // Works on a mutable copy rather than the state's own list. The source must be a
      // RemoveFoodEvent, or the cast on the next line fails.
      Collection remaining = CollectionsKt.toMutableList((Collection)viewModel.foodListState.getValue());
      Iterator amounts = ((RemoveFoodEvent)source).foodSelected.mealWithAmounts.getAmounts().iterator();

      while(amounts.hasNext()) {
         TotalAmountMealFood amount = (TotalAmountMealFood)amounts.next();
         SameFoodIdMatcher matcher = new SameFoodIdMatcher(amount, 4);
         // Each amount filters the copy once, so an entry matching any of the amounts is dropped.
         // An amount that matches nothing leaves the list unchanged.
         remaining.removeIf(new PredicateAdapter(matcher, 5));
      }

      L0_2 state;
      Object current;
      // Rereads the state and retries until i accepts the value just read and the filtered list.
      // The filtered list is built once, before this loop, from an earlier read of the state.
      do {
         state = viewModel.foodListState;
         current = state.getValue();
      } while(!state.i(current, remaining));

      return Unit.a;
   }
}
