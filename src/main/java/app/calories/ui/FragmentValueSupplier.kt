/*
 * Supplies values on demand: each FragmentValueSupplier holds an owner and an index, and its
 * no-argument invoke picks one of three paths. It either returns owner cast to a fragment type, or
 * asks another supplier or provider for an m0_2, or does a small task such as building a serial
 * descriptor, hashing one or removing a file path from a shared set. Suppliers chain, so a
 * fragment supplier can be the owner of a second one that casts its result.
 */
package app.calories.ui

import androidx.lifecycle.m0_2
import app.addfood.AddFoodStoreProvider
import app.onboard.ActionFunction
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.NotificationSettingFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading.ScanLoadingFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import descriptors.ClassBoundDescriptor
import descriptors.PolymorphicKindHolder
import descriptors.SchemaDescriptor
import descriptors.SchemaDescriptorImpl
import descriptors.UnitKindHolder
import hashing.DescriptorHashing
import reflection.TypeHandle
import schema.DescriptorBuilders
import serializers.ObjectCodec
import serializers.PolymorphicCodec
import shared.ActiveFiles
import shared.DescriptorBuildAction
import slots.ValueSlot
import streams.ValueStream
import ui.addfood.AddFoodAllInvoker
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and the Kotlin function type, so an instance fits wherever a
 * no-argument function is expected.
 */
class FragmentValueSupplier(
    private val owner: Any,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> owner as MainGoalFragment
            // Delegating branches like this expect owner to be another FragmentValueSupplier and
            // cast whatever it returns to m0_2; a result of another type throws.
            1 -> (owner as FragmentValueSupplier).invoke() as m0_2
            2 -> owner as MyMealsFragment
            3 -> (owner as FragmentValueSupplier).invoke() as m0_2
            4 -> owner as NotificationSettingFragment
            5 -> (owner as FragmentValueSupplier).invoke() as m0_2
            6 -> owner as BaseFragment
            7 -> (owner as FragmentValueSupplier).invoke() as m0_2
            // Allocates an all-null ValueSlot array as long as the stream array; an empty stream
            // array gives an empty slot array.
            8 -> arrayOfNulls<ValueSlot>((owner as Array<ValueStream>).size)
            9 -> owner as ScanLoadingFragment
            10 -> (owner as FragmentValueSupplier).invoke() as m0_2
            11 -> owner as ScanResultFragment
            12 -> (owner as FragmentValueSupplier).invoke() as m0_2
            13 -> {
                val file = owner as File
                // Removal happens while holding ActiveFiles.lock; a path not in the set leaves it
                // unchanged, and Unit is returned either way.
                synchronized(ActiveFiles.lock) { ActiveFiles.paths.remove(file.absolutePath) }
                Unit
            }

            14 -> {
                val builder = owner as PolymorphicCodec
                // Builds a descriptor with the serial name kotlinx.serialization.Polymorphic, no
                // type parameters and the build step DescriptorBuildAction(builder, 2), then binds
                // it to the codec's baseClass.
                val descriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKindHolder.kind,
                    arrayOf<SchemaDescriptor>(),
                    DescriptorBuildAction(builder, 2)
                )
                val baseClass = builder.baseClass
                ClassBoundDescriptor(descriptor, baseClass)
            }

            // Reads the classifier of the first TypeHandle; an empty list throws
            // IndexOutOfBoundsException.
            15 -> ((owner as ArrayList<*>)[0] as TypeHandle).classifier
            16 -> owner as StartingHeightFragment
            17 -> (owner as FragmentValueSupplier).invoke() as m0_2
            18 -> owner as StartingWeightFragment
            19 -> (owner as FragmentValueSupplier).invoke() as m0_2
            20 -> {
                val step = owner as SchemaDescriptorImpl
                // DescriptorHashing computes the hash from the descriptor and its
                // typeParameterDescriptors.
                DescriptorHashing.hashCodeOf(step, step.typeParameterDescriptors)
            }

            21 -> owner as WeightProcessFragment
            22 -> (owner as FragmentValueSupplier).invoke() as m0_2
            23 -> (owner as AddFoodStoreProvider).invoke() as m0_2
            24 -> {
                val classDescriptor = owner as ObjectCodec
                // Same construction as index 14 but for kotlin.Unit, with UnitKindHolder.kind,
                // build step 4 and no base class binding.
                DescriptorBuilders.buildDescriptor(
                    "kotlin.Unit",
                    UnitKindHolder.kind,
                    arrayOf<SchemaDescriptor>(),
                    DescriptorBuildAction(classDescriptor, 4)
                )
            }

            25 -> owner as OnboardFragment
            26 -> (owner as FragmentValueSupplier).invoke() as m0_2
            27 -> (owner as AddFoodAllInvoker).invoke() as m0_2
            // Index 28 and every index above it run an ActionFunction owner.
            28 -> (owner as ActionFunction).invoke() as m0_2
            else -> (owner as ActionFunction).invoke() as m0_2
        }
    }
}
