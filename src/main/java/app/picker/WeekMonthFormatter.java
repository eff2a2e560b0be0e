/*
 * Turns a week count from a NumberPicker into text. It splits the count into years, months and
 * leftover weeks, formats each nonzero part with a localized string resource, and joins the parts
 * with commas.
 */
package app.picker;

import android.content.Context;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class WeekMonthFormatter implements NumberPicker.Formatter {
    public final Context context;

    public WeekMonthFormatter(Context context) {
        this.context = context;
    }

    @Override
    public final String format(int i) {
        // i counts weeks: 52 per year, about 4.345 per month
        Integer valueOf = i / 52;
        // Worked example: i = 60 gives 1 year and d = 8 weeks left over, then months = (int)(8 /
        // 4.345) = 1, and weeks = (int)(8 - 4.345) = 3.
        double d = (double) (i - (valueOf.intValue() * 52));
        Integer valueOf2 = (int) (d / 4.345d);
        Integer valueOf3 = (int) (d - (((double) valueOf2.intValue()) * 4.345d));
        ArrayList list = new ArrayList();
        Object[] objArr;
        String str;
        int resId;
        // Each unit picks one resource when its count is exactly 1 and another for larger counts,
        // and it is skipped when its count is zero.
        if (valueOf.intValue() > 0) {
            if (valueOf.intValue() == 1) {
                objArr = new Object[]{valueOf};
                str = "getString(...)";
                resId = 2132017414;
            } else {
                objArr = new Object[]{valueOf};
                str = "getString(...)";
                resId = 2132017415;
            }
            list.add(this.context.getString(resId, objArr));
        }
        if (valueOf2.intValue() > 0) {
            if (valueOf2.intValue() == 1) {
                objArr = new Object[]{valueOf2};
                str = "getString(...)";
                resId = 2132017410;
            } else {
                objArr = new Object[]{valueOf2};
                str = "getString(...)";
                resId = 2132017411;
            }
            list.add(this.context.getString(resId, objArr));
        }
        if (valueOf3.intValue() > 0) {
            if (valueOf3.intValue() == 1) {
                objArr = new Object[]{valueOf3};
                str = "getString(...)";
                resId = 2132017412;
            } else {
                objArr = new Object[]{valueOf3};
                str = "getString(...)";
                resId = 2132017413;
            }
            list.add(this.context.getString(resId, objArr));
        }
        // With i = 0 every part is skipped, so the result is the empty string.
        return String.join(", ", list);
    }
}
