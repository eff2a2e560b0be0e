/*
 * Coroutine block that turns a pair of integers into two progress segments: map key 1 holds the
 * smaller value as a percentage of the larger with the first colour, key 2 holds 100 when the
 * second value exceeds the first and 0 otherwise, with the second colour. Null in either slot
 * yields null instead of a map.
 */
package app.calories.ui2;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ColorIndicatorMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Integer[] values;

   public ColorIndicatorMapper(Integer[] values, Continuation completion) {
      super(2, completion);
      this.values = values;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ColorIndicatorMapper(this.values, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ColorIndicatorMapper)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
       Integer[] values = this.values;
       // values must hold at least two entries; only the first two are read.
       Integer first = values[0];
       if (first == null) return null;
       int firstValue = first;
       Integer second = values[1];
       if (second == null) return null;
       int secondValue = second;

       int max = Math.max(firstValue, secondValue);
       int min = Math.min(firstValue, secondValue);
       Map map = new HashMap();
       // Example: values {400, 500} give 400/500*100 = 80 and a second percent of 100; {500, 400}
       // give 80 and 0. Two zeros divide 0 by 0 and yield NaN.
       Float firstPercent = (float)min / max * 100;
       Integer firstColor = Color.parseColor("#47A545");
       map.put(1, new Pair(firstPercent, firstColor));
       Float secondPercent = secondValue > firstValue ? 100.0F : 0.0F;
       Integer secondColor = Color.parseColor("#C73232");
       map.put(2, new Pair(secondPercent, secondColor));
       return map;
   }
}
