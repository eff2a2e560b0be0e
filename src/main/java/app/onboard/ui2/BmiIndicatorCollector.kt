/*
 * Collects BMI values for the onboarding screen and redraws the BMI section on every emission.
 * Each value first restarts a count-up animation held in the fragment's valueAnimator, cancelling
 * whichever animator the previous emission left there. The value is then classified with
 * BMIStatus.get three times. The first result sets the category label's text and background, the
 * second highlights exactly one of eight rows and clears the rest, and the third chooses the
 * quantityText background. The fragment's binding is read at each emission, so it must be non-null
 * whenever the flow emits.
 */
package app.onboard.ui2

import app.ui.binding.DetailBaseBinding
import app.calorie.tracking.OnboardAnimatorListener
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3.Onboard3Style2Fragment
import flow.FlowCollector
import android.animation.ValueAnimator
import android.widget.TextView

// Animates the BMI value and highlights the matching category label and row.
class BmiIndicatorCollector(
    val fragment: Onboard3Style2Fragment,
) : FlowCollector<Any?> {
    /**
     * Nothing in the body suspends; every step is a direct view or animator call, so it finishes
     * within the one emission.
     */
    public override suspend fun emit(value: Any?) {
        // The flow must emit a Number; a null or non-numeric value makes the cast throw before any
        // view is touched, while integers are accepted, e.g. 24 becomes 24.0.
        val bmi: Double = (value as Number).toDouble()
        // The binding is fetched from the fragment on each emission rather than cached, and the
        // cast throws if it is null at that moment.
        val binding: DetailBaseBinding = fragment.binding as DetailBaseBinding
        val previousValueAnimator = fragment.valueAnimator
        // Cancelling the animator left by the previous emission stops two animators from updating
        // the same view at once when values arrive faster than animationDuration.
        if (previousValueAnimator != null) {
            previousValueAnimator.cancel()
        }
        // Always counts up from 0 rather than from the last shown value, e.g. an emission of 22.5
        // after 30.1 runs 0 to 22.5 over fragment.animationDuration milliseconds.
        val bmiAnimator =
            ValueAnimator.ofFloat(0F, bmi.toFloat()!!).setDuration(fragment.animationDuration)
        // Per-frame values go to an OnboardAnimatorListener given the binding and kind 8; that
        // listener decides what each frame writes.
        bmiAnimator.addUpdateListener(OnboardAnimatorListener(binding, 8))
        bmiAnimator.start()
        // Stored after start so the next emission finds it and cancels it at the check above.
        fragment.valueAnimator = bmiAnimator
        // Label text comes from a per-category string resource; Normal gets its own background,
        // while all seven other categories share one.
        when (BMIStatus.get(bmi)) {
            BMIStatus.VerySeverelyUnderweight -> {
                val tvBmiCategory: TextView = binding.statusLabel
                // getString resolves the resource against the fragment's current configuration, so
                // the label follows the active locale.
                tvBmiCategory.text = fragment.getString(2132017303)
                tvBmiCategory.setBackgroundResource(2131231419)
            }

            BMIStatus.SeverelyUnderweight -> {
                val tvBmiCategory: TextView = binding.statusLabel
                tvBmiCategory.text = fragment.getString(2132017300)
                tvBmiCategory.setBackgroundResource(2131231419)
            }

            BMIStatus.Underweight -> {
                val tvBmiCategory: TextView = binding.statusLabel
                tvBmiCategory.text = fragment.getString(2132017301)
                tvBmiCategory.setBackgroundResource(2131231419)
            }

            BMIStatus.Normal -> {
                val tvBmiCategory: TextView = binding.statusLabel
                tvBmiCategory.text = fragment.getString(2132017296)
                tvBmiCategory.setBackgroundResource(2131231417)
            }

            BMIStatus.OverWeight -> {
                val tvBmiCategory: TextView = binding.statusLabel
                tvBmiCategory.text = fragment.getString(2132017298)
                tvBmiCategory.setBackgroundResource(2131231419)
            }

            BMIStatus.ObeseClassI -> {
                val tvBmiCategory: TextView = binding.statusLabel
                tvBmiCategory.text = fragment.getString(2132017297)
                tvBmiCategory.setBackgroundResource(2131231419)
            }

            BMIStatus.ObeseClassII -> {
                val tvBmiCategory: TextView = binding.statusLabel
                tvBmiCategory.text = fragment.getString(2132017299)
                tvBmiCategory.setBackgroundResource(2131231419)
            }

            BMIStatus.ObeseClassIII -> {
                val tvBmiCategory: TextView = binding.statusLabel
                tvBmiCategory.text = fragment.getString(2132017302)
                tvBmiCategory.setBackgroundResource(2131231419)
            }

            // An unclassified value leaves the label's previous text and background in place.
            null -> {}
        }
        // Exactly one row gets a highlight and the other seven are reset to transparent, clearing
        // leftovers from an earlier category. Row names do not follow category order: Underweight
        // lights seventhRow, for example, and Normal lights firstRow.
        when (BMIStatus.get(bmi)) {
            BMIStatus.VerySeverelyUnderweight -> {
                // Every row is assigned in each branch, so adding a row means adding its
                // transparent reset to all eight branches.
                binding.eighthRow.setBackgroundResource(2131231420)
                binding.sixthRow.setBackgroundResource(android.R.color.transparent)
                binding.seventhRow.setBackgroundResource(android.R.color.transparent)
                binding.firstRow.setBackgroundResource(android.R.color.transparent)
                binding.fifthRow.setBackgroundResource(android.R.color.transparent)
                binding.secondRow.setBackgroundResource(android.R.color.transparent)
                binding.thirdRow.setBackgroundResource(android.R.color.transparent)
                binding.fourthRow.setBackgroundResource(android.R.color.transparent)
            }

            BMIStatus.SeverelyUnderweight -> {
                binding.eighthRow.setBackgroundResource(android.R.color.transparent)
                binding.sixthRow.setBackgroundResource(2131231420)
                binding.seventhRow.setBackgroundResource(android.R.color.transparent)
                binding.firstRow.setBackgroundResource(android.R.color.transparent)
                binding.fifthRow.setBackgroundResource(android.R.color.transparent)
                binding.secondRow.setBackgroundResource(android.R.color.transparent)
                binding.thirdRow.setBackgroundResource(android.R.color.transparent)
                binding.fourthRow.setBackgroundResource(android.R.color.transparent)
            }

            BMIStatus.Underweight -> {
                binding.eighthRow.setBackgroundResource(android.R.color.transparent)
                binding.sixthRow.setBackgroundResource(android.R.color.transparent)
                binding.seventhRow.setBackgroundResource(2131231420)
                binding.firstRow.setBackgroundResource(android.R.color.transparent)
                binding.fifthRow.setBackgroundResource(android.R.color.transparent)
                binding.secondRow.setBackgroundResource(android.R.color.transparent)
                binding.thirdRow.setBackgroundResource(android.R.color.transparent)
                binding.fourthRow.setBackgroundResource(android.R.color.transparent)
            }

            BMIStatus.Normal -> {
                binding.eighthRow.setBackgroundResource(android.R.color.transparent)
                binding.sixthRow.setBackgroundResource(android.R.color.transparent)
                binding.seventhRow.setBackgroundResource(android.R.color.transparent)
                // Normal's highlight uses a different background resource from the one the other
                // seven categories use for their rows.
                binding.firstRow.setBackgroundResource(2131231418)
                binding.fifthRow.setBackgroundResource(android.R.color.transparent)
                binding.secondRow.setBackgroundResource(android.R.color.transparent)
                binding.thirdRow.setBackgroundResource(android.R.color.transparent)
                binding.fourthRow.setBackgroundResource(android.R.color.transparent)
            }

            BMIStatus.OverWeight -> {
                binding.eighthRow.setBackgroundResource(android.R.color.transparent)
                binding.sixthRow.setBackgroundResource(android.R.color.transparent)
                binding.seventhRow.setBackgroundResource(android.R.color.transparent)
                binding.firstRow.setBackgroundResource(android.R.color.transparent)
                binding.fifthRow.setBackgroundResource(2131231420)
                binding.secondRow.setBackgroundResource(android.R.color.transparent)
                binding.thirdRow.setBackgroundResource(android.R.color.transparent)
                binding.fourthRow.setBackgroundResource(android.R.color.transparent)
            }

            BMIStatus.ObeseClassI -> {
                binding.eighthRow.setBackgroundResource(android.R.color.transparent)
                binding.sixthRow.setBackgroundResource(android.R.color.transparent)
                binding.seventhRow.setBackgroundResource(android.R.color.transparent)
                binding.firstRow.setBackgroundResource(android.R.color.transparent)
                binding.fifthRow.setBackgroundResource(android.R.color.transparent)
                binding.secondRow.setBackgroundResource(2131231420)
                binding.thirdRow.setBackgroundResource(android.R.color.transparent)
                binding.fourthRow.setBackgroundResource(android.R.color.transparent)
            }

            BMIStatus.ObeseClassII -> {
                binding.eighthRow.setBackgroundResource(android.R.color.transparent)
                binding.sixthRow.setBackgroundResource(android.R.color.transparent)
                binding.seventhRow.setBackgroundResource(android.R.color.transparent)
                binding.firstRow.setBackgroundResource(android.R.color.transparent)
                binding.fifthRow.setBackgroundResource(android.R.color.transparent)
                binding.secondRow.setBackgroundResource(android.R.color.transparent)
                binding.thirdRow.setBackgroundResource(2131231420)
                binding.fourthRow.setBackgroundResource(android.R.color.transparent)
            }

            BMIStatus.ObeseClassIII -> {
                binding.eighthRow.setBackgroundResource(android.R.color.transparent)
                binding.sixthRow.setBackgroundResource(android.R.color.transparent)
                binding.seventhRow.setBackgroundResource(android.R.color.transparent)
                binding.firstRow.setBackgroundResource(android.R.color.transparent)
                binding.fifthRow.setBackgroundResource(android.R.color.transparent)
                binding.secondRow.setBackgroundResource(android.R.color.transparent)
                binding.thirdRow.setBackgroundResource(android.R.color.transparent)
                binding.fourthRow.setBackgroundResource(2131231420)
            }

            // As with the label, a null status leaves all eight rows as the previous emission set
            // them.
            null -> {}
        }
        // Unlike the two blocks above, a null status falls into the else branch here because null
        // is not Normal, so quantityText gets the non-Normal background.
        if (BMIStatus.get(bmi) == BMIStatus.Normal) {
            binding.quantityText.setBackgroundResource(2131231369)
        } else {
            binding.quantityText.setBackgroundResource(2131231368)
        }
    }
}
