/*
 * Holds a clock and a ComponentName for SystemJobService. The name is built from the application
 * context, and ComponentName keeps only package and class names, so no context reference is
 * retained.
 */
package jobscheduler;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.Clock;

public final class SystemJobInfoConverter {
    /**
     * Log tag carrying the WorkManager logger prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public final Clock workSpec;
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context, Clock workSpec) {
        this.workSpec = workSpec;
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }

}
