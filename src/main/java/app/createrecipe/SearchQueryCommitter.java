/*
 * Handles a SearchFoodAllEvent. It first copies the view model's current nameState value into
 * searchTopic, then passes the event's keyword to nameState.j. There is no retry loop here; the
 * read and the write are separate steps.
 */
package app.createrecipe;

import Ac.F_2;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchQueryCommitter extends j_2 implements Function2 {
   public final CreateRecipeViewModel viewModel;
   /**
    * Must be a SearchFoodAllEvent; the cast in invokeSuspend fails for any other type.
    */
   public final CreateRecipeEvent source;

   public SearchQueryCommitter(b_2 completion, CreateRecipeEvent source, CreateRecipeViewModel viewModel) {
      super(2, completion);
      this.viewModel = viewModel;
      this.source = source;
   }

   public final b_2 create(Object value, b_2 completion) {
      return new SearchQueryCommitter(completion, this.source, this.viewModel);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((SearchQueryCommitter)this.create((F_2)scope, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      CreateRecipeViewModel viewModel = this.viewModel;
      // remember the previous query before replacing it
      viewModel.searchTopic = (String)viewModel.nameState.getValue();
      viewModel.nameState.j(((SearchFoodAllEvent)this.source).keyword);
      return Unit.a;
   }
}
