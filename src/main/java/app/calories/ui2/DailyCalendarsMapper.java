/*
 * Coroutine block that maps a list of daily calorie records to Calendar instances, one per record
 * and in the same order, each set to that record's stored date in epoch milliseconds. create
 * stores the list in input, and invoke runs a fresh instance so each call works on its own
 * argument.
 */
package app.calories.ui2;

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DailyCalendarsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object input;

   public DailyCalendarsMapper(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      DailyCalendarsMapper mapper = new DailyCalendarsMapper(2, completion);
      mapper.input = value;
      return mapper;
   }

   public final Object invoke(Object value, Object completion) {
      return ((DailyCalendarsMapper)this.create((List)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Iterable dailies = (List)this.input;
      // Presized to the list length when the input is a Collection, otherwise to 10.
      ArrayList calendars = new ArrayList(CollectionsKt.collectionSizeOrDefault(dailies, 10));

      for(CaloriesDailyWithFood daily : (Iterable<CaloriesDailyWithFood>)dailies) {
         // getInstance uses the default time zone and locale, so fields such as day of month
         // depend on device settings while the instant does not.
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(daily.getCaloriesDaily().getDate());
         calendars.add(calendar);
      }

      return calendars;
   }
}
