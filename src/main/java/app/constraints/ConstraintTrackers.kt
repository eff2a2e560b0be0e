package app.constraints

import android.content.Context
import app.task.TaskExecutor

/**
 * Central access point for the constraint trackers used in the application. Each tracker
 * observes a specific system condition and provides updates based on its state.
 */
class ConstraintTrackers(context: Context, taskExecutor: TaskExecutor) {
    val batteryChargingTracker: BroadcastConstraintTracker
    val batteryNotLowTracker: BroadcastConstraintTracker
    val networkStateTracker: NetworkStateTracker
    val storageNotLowTracker: BroadcastConstraintTracker

    init {
        // Tracker kind: 0 = battery charging, 1 = battery not low, 2 = storage not low
        val applicationContext = context.applicationContext
        this.batteryChargingTracker =
            BroadcastConstraintTracker(applicationContext, taskExecutor, 0)
        val applicationContext1 = context.applicationContext
        this.batteryNotLowTracker = BroadcastConstraintTracker(applicationContext1, taskExecutor, 1)
        val applicationContext2 = context.applicationContext
        this.networkStateTracker = NetworkStateTracker(applicationContext2, taskExecutor)
        val applicationContext3 = context.applicationContext
        this.storageNotLowTracker = BroadcastConstraintTracker(applicationContext3, taskExecutor, 2)
    }
}
