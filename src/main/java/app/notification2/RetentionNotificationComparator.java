/*
 * Orders RetentionDailyNotification items by alarm time, ascending.
 */
package app.notification2;

import kotlin.comparisons.ComparisonsKt;

import com.melraria.foodtracker.trackmealpro.domain.entity.notification.RetentionDailyNotification;

import java.util.Comparator;

public final class RetentionNotificationComparator implements Comparator {
  // Constructor
  public RetentionNotificationComparator() {
    super();
  }

  // Compare two items by alarm time; a missing time counts as -1
  @Override
  public int compare(Object first, Object second) {
    Long firstTime = ((RetentionDailyNotification) first).getTimeAlarmNotification();
    Long secondTime = ((RetentionDailyNotification) second).getTimeAlarmNotification();

    // A null time becomes -1, so notifications without an alarm sort before any with a
    // non-negative time, and two nulls compare equal. Example: null against 1000 compares -1 with
    // 1000 and gives a negative result.
    long firstTimestamp = 0;
    if (firstTime != null) {
      firstTimestamp = firstTime.longValue();
    } else {
      firstTimestamp = -1;
    }

    long secondTimestamp = 0;
    if (secondTime != null) {
      secondTimestamp = secondTime.longValue();
    } else {
      secondTimestamp = -1;
    }

    return ComparisonsKt.compareValues(firstTimestamp, secondTimestamp);
  }
}
