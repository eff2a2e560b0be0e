package app.calorie.tracking;

import java.util.Comparator;

import Za.c_2;
import weekitem.WeekValueItem;

public final class DescendingValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Arguments are swapped, reversing the order c_2.a gives for first against second.
        return c_2.a(((WeekValueItem) second).value, ((WeekValueItem) first).value);
    }
}
