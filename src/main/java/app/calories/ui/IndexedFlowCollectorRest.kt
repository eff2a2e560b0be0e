// Holds the cases of the R8 merge IndexedFlowCollector that stay out of the build, moved here
// verbatim from IndexedFlowCollector.kt, and why each stays out:
// - 4: the built ScanLoadingFragment is the camera-capture form (CardBaseBinding); it has no scan
//   state flow and none of the message, result and animation views this case writes.
// - 1, 2, 6, 16, 18, 19, 22, 26: library internals under minified names that no served package
//   exposes (kotlinx.coroutines' internal NULL marker and AbortFlowException, a withIndex
//   collector C3.C2_2/Dc.v0/E2.n_2, Paging's page-event channel h1.g1_2/b0_2, L0.U_2, Cc.h_2,
//   j9.K_2, z9.a_2).
// - 13, 14: style 1's activity and goal pages (Onboard5/6Fragment) are built, but their adapters
//   are ListAdapters without setItems; the pages submit their lists themselves.
// - 15, 20, 23, 25, 27: screens that stay out of the build (CreateFoodOptionFragment,
//   Onboard10/12/4/6Style2Fragment).
// - 3, 24: their screens and types (PlanProgressFragment, StepIndicatorFragment, LoadingStep) are
//   nowhere in the tree. (9, the add-food view model's paged groups, is built.)
package app.calories.ui

import C3.C2_2
import Cc.h_2
import Dc.v0
import E2.n_2
import L0.U_2
import L0.e0_2
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.indicator.StepIndicatorFragment
import app.onboard.ErrorState
import app.onboard.LoadingState
import app.onboard.ScanLoadingClickListener
import app.onboard.ScanState
import app.onboard.SuccessState
import app.preset.CaloriePreset
import app.progress.LoadingStep
import app.progress.PlanProgressFragment
import app.progress.StepFifth
import app.progress.StepFirst
import app.progress.StepFourth
import app.progress.StepNone
import app.progress.StepSecond
import app.progress.StepThird
import app.ui.helpers.hideView
import app.ui.helpers.navigateWithSharedElements
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading.ScanLoadingFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_5.Onboard5Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_6.Onboard6Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_10.Onboard10Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_12.Onboard12Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6.Onboard6Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_8.Onboard8Style2Fragment
import h1.b0_2
import h1.g1_2
import j9.K_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import app.ui.helpers.requireBinding
import app.ui.helpers.showView
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cases of [IndexedFlowCollector] that stay out of the build (see the head of this file).
 */
class IndexedFlowCollectorRest(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * If the receiving channel is closed, the event is silently lost. Other exceptions,
     * cancellation included, still propagate to the caller.
     */
    suspend fun sendPageEvent(event: b0_2) {
        try {
            val scope = target as g1_2
            scope.b.send(event)
        } catch (e: ClosedSendChannelException) {
            // the receiving side is already closed, the event is dropped
        }
    }

    /**
     * The steps run in order: f on c is reached only after emit on d has resumed. If emit throws,
     * f is skipped.
     */
    suspend fun emitIndexed(indexed: IndexedValue<*>) {
        val holder = target as C2_2
        (holder.d as v0).emit(indexed)
        (holder.c as n_2).f(indexed)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {

            // LoadingState, ErrorState and SuccessState are the only handled states. Any other
            // ScanState throws NoWhenBranchMatchedException.
            4 -> {
                val state = value as ScanState
                val fragment = target as ScanLoadingFragment
                if (state is LoadingState) {
                    val binding = fragment.requireBinding()
                    binding.title.text = state.title
                    binding.message.text = state.message
                    // Removes any listener set by an earlier ErrorState, so the result area does
                    // nothing while loading.
                    binding.layoutResult.setOnClickListener(null)
                } else if (state is ErrorState) {
                    val binding = fragment.requireBinding()
                    val animation = binding.animation
                    animation.setAnimation(2131951630)
                    animation.repeatCount = -1
                    animation.repeatCount = 0
                    binding.title.text = state.title
                    binding.message.text = state.message
                    val layoutResult = binding.layoutResult
                    // fades the result background in; skipped when the drawable can't be loaded
                    run {
                        // If the drawable fails to load, only the background change is skipped.
                        // The click listener below is still set.
                        val drawable = try {
                            ContextCompat.getDrawable(fragment.requireContext(), 2131231379)
                        } catch (e: Exception) {
                            return@run
                        }
                        val background = layoutResult.background
                        // With no current background, the new drawable is set directly. Otherwise
                        // the old and new backgrounds are crossfaded over 1000 ms.
                        if (background == null) {
                            layoutResult.background = drawable
                        } else {
                            val transition = TransitionDrawable(arrayOf(background, drawable))
                            layoutResult.background = transition
                            transition.startTransition(1000)
                        }
                    }
                    layoutResult.setOnClickListener(ScanLoadingClickListener(fragment, 2))
                } else {
                    if (state !is SuccessState) throw NoWhenBranchMatchedException()
                    val food = state.food
                    val viewTarget = fragment.requireBinding().layoutImageResult
                    // The popUpTo option is inclusive, so that destination is removed from the
                    // back stack before navigating. The mapped view is shared with the next screen
                    // under the given transition name.
                    navigateWithSharedElements(
                        fragment,
                        2131363036,
                        bundleOf("KEY_FOOD" to food),
                        NavOptions.Builder().setPopUpTo(2131363035, true).build(),
                        mapOf(viewTarget to fragment.getString(2132017622))
                    )
                }
            }

            16 -> emitIndexed(value as IndexedValue<*>)

            23 -> {
                // A null preset leaves the image and texts as they were.
                val preset = value as CaloriePreset? ?: return
                val fragment = target as Onboard12Style2Fragment
                val binding = fragment.requireBinding()
                binding.image.setImageResource(preset.imageRes)
                binding.title.text = preset.title
                binding.description.text = preset.description
            }

            20 -> {
                // Unlike kinds 0, 13 and 14, a null list throws here.
                val items = value as List<Any?>
                val fragment = target as Onboard10Style2Fragment
                fragment.adapter.submitItems(items)
            }

            // Step N fills the first N bullets and leaves the rest empty. StepNone fills none, and
            // StepThird fills bullets 1 to 3. The status text changes from StepFourth on.
            24 -> {
                val step = value as LoadingStep
                val fragment = target as StepIndicatorFragment
                val binding = fragment.viewBinding()
                if (step == StepNone) {
                    binding.bullet1.setImageResource(2131231825)
                    binding.bullet2.setImageResource(2131231825)
                    binding.bullet3.setImageResource(2131231825)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepFirst) {
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231825)
                    binding.bullet3.setImageResource(2131231825)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepSecond) {
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231825)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepThird) {
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231826)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepFourth) {
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231826)
                    binding.bullet4.setImageResource(2131231826)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132017877)
                } else if (step == StepFifth) {
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231826)
                    binding.bullet4.setImageResource(2131231826)
                    binding.bullet5.setImageResource(2131231826)
                    binding.status.text = fragment.getString(2132017877)
                } else throw NoWhenBranchMatchedException()
            }

            // Uses the same bullet rule as kind 24. Each step also sets its own image, title,
            // title colour and subtitle.
            3 -> {
                val step = value as LoadingStep
                val fragment = target as PlanProgressFragment
                val binding = fragment.viewBinding()
                if (step == StepNone) {
                    binding.image.setImageResource(2131231522)
                    // The title is a format string that takes another string resource as its
                    // argument.
                    binding.title.text = fragment.getString(2132017440, fragment.getString(2132017267))
                    binding.title.setTextColor(Color.parseColor("#1F1F1F"))
                    binding.subtitle.text = fragment.getString(2132017878)
                    binding.bullet1.setImageResource(2131231825)
                    binding.bullet2.setImageResource(2131231825)
                    binding.bullet3.setImageResource(2131231825)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepFirst) {
                    binding.image.setImageResource(2131231517)
                    binding.title.text = fragment.getString(2132017817)
                    binding.title.setTextColor(Color.parseColor("#1A1B1D"))
                    binding.subtitle.text = fragment.getString(2132018263)
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231825)
                    binding.bullet3.setImageResource(2131231825)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepSecond) {
                    binding.image.setImageResource(2131231518)
                    binding.title.text = fragment.getString(2132017817)
                    binding.title.setTextColor(Color.parseColor("#1A1B1D"))
                    binding.subtitle.text = fragment.getString(2132018263)
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231825)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepThird) {
                    binding.image.setImageResource(2131231519)
                    binding.title.text = fragment.getString(2132017951)
                    binding.title.setTextColor(Color.parseColor("#1A1B1D"))
                    binding.subtitle.text = fragment.getString(2132018263)
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231826)
                    binding.bullet4.setImageResource(2131231825)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132018201)
                } else if (step == StepFourth) {
                    binding.image.setImageResource(2131231520)
                    binding.title.text = fragment.getString(2132017564)
                    binding.title.setTextColor(Color.parseColor("#46913C"))
                    binding.subtitle.text = fragment.getString(2132018284)
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231826)
                    binding.bullet4.setImageResource(2131231826)
                    binding.bullet5.setImageResource(2131231825)
                    binding.status.text = fragment.getString(2132017877)
                } else if (step == StepFifth) {
                    binding.image.setImageResource(2131231521)
                    binding.title.text = fragment.getString(2132018271)
                    binding.title.setTextColor(Color.parseColor("#46913C"))
                    binding.subtitle.text = fragment.getString(2132018284)
                    binding.bullet1.setImageResource(2131231826)
                    binding.bullet2.setImageResource(2131231826)
                    binding.bullet3.setImageResource(2131231826)
                    binding.bullet4.setImageResource(2131231826)
                    binding.bullet5.setImageResource(2131231826)
                    binding.status.text = fragment.getString(2132017877)
                } else throw NoWhenBranchMatchedException()
            }

            // The value is sent through the producer scope's channel. Sending suspends while the
            // channel is full.
            1 -> {
                val scope = target as ProducerScope<Any>
                // the channel can't carry null, so it travels as the NULL marker
                scope.channel.send(value ?: NULL)
            }

            18 -> sendPageEvent(value as b0_2)

            // The value is stored with set, so each emission replaces the one held before.
            22 -> {
                val sessionData = value as j9.v_2
                (target as K_2).c.set(sessionData)
            }

            13 -> {
                val items = value as List<Any?>? ?: return
                val fragment = target as Onboard5Fragment
                fragment.adapter.setItems(items)
            }

            // The emitted value is ignored. Every emission calls e(true) unless h.m() is an e0_2.
            6 -> {
                val controller = target as U_2
                if (controller.h.m() !is e0_2) {
                    controller.e(true)
                }
            }

            15 -> {
                val fragment = target as CreateFoodOptionFragment
                // Appends the gram suffix, so "150" shows as "150 g".
                val text = (value as String) + " g"
                fragment.requireBinding().weightText.text = text
            }

            25 -> {
                val items = value as List<Any?>
                val fragment = target as Onboard4Style2Fragment
                fragment.adapter.submitItems(items)
            }

            27 -> {
                // A null pair is ignored. Both halves must be CharSequence, or the cast throws.
                val titleValuePair = value as Pair<*, *>? ?: return
                val fragment = target as Onboard6Style2Fragment
                fragment.requireBinding().title.text = titleValuePair.first as CharSequence
                fragment.requireBinding().subtitle.text = titleValuePair.second as CharSequence
            }

            26 -> {
                z9.a_2.l(emptyArray<Any>())
            }

            // Stores the first value and then aborts the flow, so upstream stops after one
            // element. The exception carries this collector, which lets the catcher tell its own
            // abort apart from others.
            2 -> {
                val ref = target as Ref.ObjectRef<Any?>
                // The value must be stored before the throw, or it would never reach the holder.
                ref.element = value
                throw AbortFlowException(this)
            }

            14 -> {
                val items = value as List<Any?>? ?: return
                val fragment = target as Onboard6Fragment
                fragment.adapter.setItems(items)
            }
            // Each value must be Unit. Anything else throws on the cast.
            19 -> {
                val handler = target as h_2
                handler.f(value as Unit)
            }
            // From IndexedFlowCollector.kt, the else branch (Onboard8Style2Fragment), whose screen
            // stays out of the build.
            else -> {
                val items = value as List<Any?>
                val fragment = target as Onboard8Style2Fragment
                fragment.adapter.submitItems(items)
            }
        }
    }
}
