package app.createrecipe;

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood;

import app.selection.ui.SelectedFood;

import java.util.Iterator;
import java.util.List;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sums sodium over every amount of every selected meal, scaling each food's per-100 value by its
 * amount.
 */
public final class SodiumSumCalculator extends j_2 implements Function2 {
   public Object meals;

   public SodiumSumCalculator(int arity, b_2 completion) {
      super(arity, completion);
   }

   public final b_2 create(Object meals, b_2 completion) {
      SodiumSumCalculator calculator = new SodiumSumCalculator(2, completion);
      calculator.meals = meals;
      return calculator;
   }

   public final Object invoke(Object meals, Object completion) {
      return ((SodiumSumCalculator)this.create((List)meals, (b_2)completion)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      Iterator mealIterator = ((List)this.meals).iterator();
      double total = 0.0D;

      while(mealIterator.hasNext()) {
         Iterator amounts = ((SelectedFood)mealIterator.next()).mealWithAmounts.getAmounts().iterator();
         double mealTotal = 0.0D;

         while(amounts.hasNext()) {
            TotalAmountMealFood amount = (TotalAmountMealFood)amounts.next();
            Float sodium = amount.getFood().getSodium();
            float perHundred = 0.0F;
            // A food with no sodium value counts as 0.
            if (sodium != null) {
               perHundred = sodium;
            }

            // Example: a first element of 50 with sodium 400 gives 50 / 100 * 400 = 200. Each term
            // is float math, widened to double only when added.
            mealTotal += (double)(((Number)amount.getAmountMealFood().getUnitBuy().getFirst()).floatValue() / 100 * perHundred);
         }

         total += mealTotal;
      }

      // An empty list gives 0. The double total is narrowed back to a Float.
      return new Float((float)total);
   }
}
