/*
 * Builds and holds one WorkManager constraint tracker per system condition: battery charging,
 * battery not low, network state and storage not low. All four are created eagerly in the
 * constructor with the same task executor and are then exposed as read-only properties, so callers
 * share one instance of each tracker rather than creating their own.
 */
package app.constraints

import android.content.Context
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Central access point for the constraint trackers used in the application. Each tracker
 * observes a specific system condition and provides updates based on its state.
 */
class ConstraintTrackers(context: Context, taskExecutor: TaskExecutor) {
    val batteryChargingTracker: BroadcastReceiverConstraintTracker<Boolean>
    val batteryNotLowTracker: BroadcastReceiverConstraintTracker<Boolean>
    /**
     * Typed as the base ConstraintTracker rather than the broadcast-receiver subtype, so callers
     * of this property rely only on the general tracker API.
     */
    val networkStateTracker: ConstraintTracker<NetworkState>
    val storageNotLowTracker: BroadcastReceiverConstraintTracker<Boolean>

    init {
        // Each tracker gets the application context, not the given one, so a short-lived Context
        // such as an Activity is not kept alive by these trackers.
        val applicationContext = context.applicationContext
        this.batteryChargingTracker =
            BatteryChargingTracker(applicationContext, taskExecutor)
        val applicationContext1 = context.applicationContext
        this.batteryNotLowTracker = BatteryNotLowTracker(applicationContext1, taskExecutor)
        val applicationContext2 = context.applicationContext
        this.networkStateTracker = NetworkStateTracker(applicationContext2, taskExecutor)
        val applicationContext3 = context.applicationContext
        this.storageNotLowTracker = StorageNotLowTracker(applicationContext3, taskExecutor)
    }
}
