/*
 * Continuation for FilteredFoodCollector.emit. It keeps the resumed result and a label, and on
 * resume calls emit again with itself.
 */
package app.createrecipe;

import ab.b_2;
import cb.c_2;

public final class EmitContinuation extends c_2 {
   public Object result;
   public int label;
   public final FilteredFoodCollector collector;

   public EmitContinuation(FilteredFoodCollector collector, b_2 completion) {
      super(completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering emit
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
