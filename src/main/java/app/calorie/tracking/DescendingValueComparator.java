package app.calorie.tracking;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import app.model.WeekValueItem;

public final class DescendingValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Arguments are swapped, reversing the order Intrinsics.compare gives for first against second.
        return Intrinsics.compare(((WeekValueItem) second).getWeek(), ((WeekValueItem) first).getWeek());
    }
}
