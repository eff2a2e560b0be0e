/*
 * Writes each value from a flow into one view of the onboarding screen; kind, fixed per instance,
 * picks the view and the formatting. Each branch casts the value to the type it expects, so an
 * emission of another type throws.
 */
package app.onboard.ui2

import app.ui.binding.DetailBaseBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3.Onboard3Style2Fragment
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import flow.FlowCollector

// Pushes one kind of collected value into the onboarding screen, chosen by kind.
class OnboardUpdateCollector(
    val fragment: Onboard3Style2Fragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // toInt drops the fraction, so 72.9 shows as the prefix string followed by 72.
                val points = (value as Number).toInt()
                val binding = fragment.binding as DetailBaseBinding
                binding.priceText.text = "${fragment.getString(2132017858)} $points"
            }
            1 -> {
                value as UserGender
                val binding = fragment.binding as DetailBaseBinding
                binding.totalText.text = value.getTitle(fragment.requireContext())
            }
            2 -> (fragment.binding as DetailBaseBinding).fifthLabel.text = value as String
            3 -> (fragment.binding as DetailBaseBinding).eighthLabel.text = value as String
            4 -> {
                // Converted to Double, so an emitted 12 shows as 12.0% and 12.5 as 12.5%.
                val percent = (value as Number).toDouble()
                val binding = fragment.binding as DetailBaseBinding
                binding.nameText.text = "$percent%"
            }
            5 -> (fragment.binding as DetailBaseBinding).quantityText.text = value as String
            6 -> {
                val rotation = value as Float?
                if (rotation != null) {
                    val binding = fragment.binding as DetailBaseBinding
                    binding.iconImage.animate().apply {
                        duration = fragment.animationDuration
                        rotation(rotation)
                        start()
                    }
                }
            }
            else -> (fragment.binding as DetailBaseBinding).noteText.text = value as String
        }
    }
}
