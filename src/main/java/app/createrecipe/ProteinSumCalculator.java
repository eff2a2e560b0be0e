/*
 * Sums protein over a list of SelectedFood entries. Each food amount contributes its first unit
 * value divided by 100, times the food's protein. These are added per meal and then across meals.
 * create stores the list, and invokeSuspend computes the total in one pass without suspending,
 * returning it as a Float.
 */
package app.createrecipe;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood;

import app.selection.ui.SelectedFood;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProteinSumCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object meals;

   public ProteinSumCalculator(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Continuation create(Object meals, Continuation completion) {
      ProteinSumCalculator calculator = new ProteinSumCalculator(2, completion);
      calculator.meals = meals;
      return calculator;
   }

   public final Object invoke(Object meals, Object completion) {
      return ((ProteinSumCalculator)this.create((List)meals, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Iterator mealIterator = ((List)this.meals).iterator();
      double total = 0.0D;

      while(mealIterator.hasNext()) {
         Iterator amounts = ((SelectedFood) mealIterator.next()).getMealWithAmounts().getAmounts().iterator();
         double mealTotal = 0.0D;

         while(amounts.hasNext()) {
            TotalAmountMealFood amount = (TotalAmountMealFood)amounts.next();
            Float protein = amount.getFood().getProtein();
            // A null protein value is treated as zero, so that amount contributes nothing.
            float perHundred = 0.0F;
            if (protein != null) {
               perHundred = protein;
            }

            // Example: a first unit value of 150 and protein of 20 give 150 / 100 * 20 = 30. The
            // multiplication happens in float before widening to double.
            mealTotal += (double)(((Number)amount.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100 * perHundred);
         }

         total += mealTotal;
      }

      // An empty list gives 0.0. The double sum loses precision when narrowed to float.
      return new Float((float)total);
   }
}
