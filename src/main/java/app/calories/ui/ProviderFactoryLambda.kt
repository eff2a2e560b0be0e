/*
 * Runs one of several zero-argument bodies chosen by caseIndex, using the receiver and captured
 * values fixed at construction. Most cases produce a view-model provider factory for a particular
 * fragment: they prefer the default factory of the object held in a captured LazyValue and fall
 * back to the receiver fragment's own default factory. Other cases remove a condition listener
 * under a lock, wrap a serializer computed by a cache, build an enum descriptor from an
 * EnumHolder's values, or map alternative names to member indices. The expected types of receiver
 * and captured depend on caseIndex, and a mismatch fails with ClassCastException on the first
 * cast.
 */
package app.calories.ui

import serializers.EnumDescriptorBuilder
import serializers.EnumHolder
import serializers.SerializerEntry

import json.JsonFormat
import json.NamesAnnotation

import jsonsupport.loadEnumValues

import Nc.g_2
import Nc.m_2

import serialization.SerializationError
import serialization.ValueSerializer

import cache.SerializerCache

import conditions.ConditionListener
import conditions.ConditionWatcher

import common.LazyValue

import base.BaseFragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.NotificationSettingFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading.ScanLoadingFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_4.Onboard4Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_5.Onboard5Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_6.Onboard6Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8.Onboard8Fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Several lambdas merged into one class; [caseIndex] selects which body [invoke] runs.
 */
class ProviderFactoryLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val captured: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result type varies by case: a provider factory, Unit, a SerializerEntry, an
     * EnumDescriptorBuilder or a Map of names to indices, so callers must know which case they
     * built.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // The safe cast decides the source: if the lazy value is null or does not implement
            // HasDefaultViewModelProviderFactory, the cast yields null and the receiver fragment
            // supplies the factory instead; for example, a plain object inside the LazyValue falls
            // back to MainGoalFragment's factory.
            0 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as MainGoalFragment).getDefaultViewModelProviderFactory()
            1 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as MyMealsFragment).getDefaultViewModelProviderFactory()
            2 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as NotificationSettingFragment).getDefaultViewModelProviderFactory()
            // Same preference as case 0, but the fallback accepts any BaseFragment rather than one
            // concrete screen.
            3 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as BaseFragment).getDefaultViewModelProviderFactory()
            4 -> {
                // Removes the listener and stops tracking once no listener is left.
                val tracker = (receiver as ConditionWatcher).tracker
                // The listener to drop comes from captured, while the tracker and its lock come
                // from the receiver.
                val listener = captured as ConditionListener
                // Holding tracker.lock keeps the removal and the emptiness check together, so no
                // other code synchronized on the same lock can change listeners between them.
                synchronized(tracker.lock) {
                    // The && short-circuits: if the listener was not registered, for example on a
                    // second removal of the same listener, remove returns false and stopTracking
                    // is not called again even though the list is empty.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                // Unit is the result of this case, since only the side effect matters.
                Unit
            }
            // Same factory preference, falling back to ScanLoadingFragment.
            5 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as ScanLoadingFragment).getDefaultViewModelProviderFactory()
            6 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as ScanResultFragment).getDefaultViewModelProviderFactory()
            7 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as StartingHeightFragment).getDefaultViewModelProviderFactory()
            8 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as StartingWeightFragment).getDefaultViewModelProviderFactory()
            9 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as WeightProcessFragment).getDefaultViewModelProviderFactory()
            10 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as AddFoodFragment).getDefaultViewModelProviderFactory()
            11 -> {
                // The cache's compute value is cast to a one-argument function and applied to
                // captured; its result may be null and is wrapped in a SerializerEntry either way.
                val serializer = ((receiver as SerializerCache).compute as Function1<Any?, ValueSerializer<*>?>).invoke(captured)
                SerializerEntry(serializer)
            }
            12 -> {
                // The enum values are read from the receiver, and captured supplies the
                // descriptor's name.
                val values = (receiver as EnumHolder).values
                // The builder is sized to the number of values, then each value's name is added in
                // declaration order; with three values it gets three addEntry calls.
                EnumDescriptorBuilder(captured as String, values.size).also { desc ->
                    for (entry in values) {
                        desc.addEntry(entry.name, false)
                    }
                }
            }
            // Same factory preference, falling back to OnboardFragment.
            13 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as OnboardFragment).getDefaultViewModelProviderFactory()
            14 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as AddFoodAllFragment).getDefaultViewModelProviderFactory()
            15 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard1Fragment).getDefaultViewModelProviderFactory()
            16 -> {
                // Maps every alternative name to the index of the element that declares it.
                val namesMap: MutableMap<String, Int> = LinkedHashMap()
                val json = captured as JsonFormat
                val settings = json.settings
                // The receiver is the descriptor whose members are scanned, and captured is the
                // JSON format passed to loadEnumValues.
                val descriptor = receiver as g_2
                // loadEnumValues is called with the descriptor and the format before any member is
                // read.
                loadEnumValues(descriptor, json)
                var i = 0
                // The member count is read once, so the loop visits indices 0 to memberCount - 1;
                // a count of zero skips the loop and yields an empty map.
                val memberCount = descriptor.memberCount
                while (i < memberCount) {
                    // singleOrNull returns null when a member has no NamesAnnotation or more than
                    // one, so such a member contributes no alternative names.
                    val namesAnnotation = descriptor.annotationsOf(i)
                        .filterIsInstance<NamesAnnotation>()
                        .singleOrNull()
                    if (namesAnnotation != null) {
                        // A null names list is skipped, as is a missing annotation.
                        namesAnnotation.names?.forEach { entry ->
                            val str = if (descriptor.kind == m_2.b) "enum value" else "property"
                            // Any repeated name fails, whether it repeats across members or within
                            // one member; if member 0 and member 2 both list "id", the error names
                            // member 2 as the new claimant and member 0 as the existing owner.
                            if (namesMap.containsKey(entry)) {
                                throw SerializationError("The suggested name '$entry' for $str ${descriptor.nameOf(i)} is already one of the names for $str ${descriptor.nameOf(namesMap.getValue(entry))} in $descriptor")
                            }
                            // Each name is stored only once, with the index of the first member
                            // that declared it.
                            namesMap.put(entry, i)
                        }
                    }
                    i++
                }
                // With no names the shared emptyMap() is returned instead of the empty
                // LinkedHashMap; otherwise the LinkedHashMap is returned, keeping names in the
                // order they were found.
                if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }
            17 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard2Fragment).getDefaultViewModelProviderFactory()
            // Same factory preference, falling back to AddFoodDetailFragment.
            18 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as AddFoodDetailFragment).getDefaultViewModelProviderFactory()
            19 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard3Fragment).getDefaultViewModelProviderFactory()
            20 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard4Fragment).getDefaultViewModelProviderFactory()
            21 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard5Fragment).getDefaultViewModelProviderFactory()
            // Same factory preference, falling back to CaloriesOverviewFragment.
            22 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as CaloriesOverviewFragment).getDefaultViewModelProviderFactory()
            23 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as CreateFoodFragment).getDefaultViewModelProviderFactory()
            24 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard6Fragment).getDefaultViewModelProviderFactory()
            25 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as CreateFoodOptionFragment).getDefaultViewModelProviderFactory()
            26 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as CreateFoodOverviewFragment).getDefaultViewModelProviderFactory()
            27 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard7Fragment).getDefaultViewModelProviderFactory()
            // Case 28 falls back to CreateMealFragment; any index not listed above, such as 29 or
            // -1, reaches the final branch and expects an Onboard8Fragment receiver.
            28 -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as CreateMealFragment).getDefaultViewModelProviderFactory()
            else -> ((captured as LazyValue<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (receiver as Onboard8Fragment).getDefaultViewModelProviderFactory()
        }
    }
}
