/*
 * Turns a number into formatted text through UnitConverter.parseAndFormat. invoke widens the
 * argument to double, create stores it in value on a fresh instance, and invokeSuspend formats
 * that stored value.
 */
package app.createrecipe;

import app.notification2.UnitConverter;

import ab.b_2;
import bb.a_2;
import cb.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleToStringConverter extends j_2 implements Function2 {
   /**
    * Set only by create. An instance built straight from the constructor holds 0.0.
    */
   public double value;

   public DoubleToStringConverter(int arity, b_2 completion) {
      super(arity, completion);
   }

   public final b_2 create(Object value, b_2 completion) {
      DoubleToStringConverter converter = new DoubleToStringConverter(2, completion);
      converter.value = ((Number)value).doubleValue();
      return converter;
   }

   public final Object invoke(Object value, Object completion) {
      double number = ((Number)value).doubleValue();
      b_2 continuation = (b_2)completion;
      return ((DoubleToStringConverter)this.create(Double.valueOf(number), continuation)).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.a(result);
      // String.valueOf gives Java's double text: 2.5 becomes "2.5" and 3 becomes "3.0". That text
      // is what parseAndFormat receives.
      String text = String.valueOf(this.value);
      return UnitConverter.parseAndFormat(text);
   }
}
