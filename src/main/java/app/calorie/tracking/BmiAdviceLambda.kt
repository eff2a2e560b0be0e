/*
 * Picks an advice string from the view model's resources based on the BMI band from BMIStatus.get,
 * the gender, and a gender-specific weight threshold. The threshold is 19 for male and 24 for
 * female. Weight above the threshold selects the plain message for the band, and weight at or
 * below it selects the matching _vegan message. Each of the four bands has the same four-way
 * gender and weight split. Any gender other than male or female yields null in every band.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender

internal class BmiAdviceLambda(
    private val viewModel: CalorieViewModel,
) {
    operator fun invoke(bmi: Double?, weight: Double?, gender: UserGender?): String? {
        // Both bmi and weight are required, while a null gender only leads to the per-band null
        // result.
        if (bmi == null || weight == null) return null
        // A null status falls through to the final branch and returns null, and a non-null status
        // in none of the listed bands throws.
        val bmiStatus = BMIStatus.get(bmi)
        return when {
            // All three underweight grades share one message pair.
            bmiStatus == BMIStatus.VerySeverelyUnderweight || bmiStatus == BMIStatus.SeverelyUnderweight || bmiStatus == BMIStatus.Underweight -> {
                when {
                    // The comparison is strict, so a male weight of exactly 19 gets the vegan
                    // variant.
                    gender == UserGender.male && weight > 19 -> {
                        viewModel.resources.getString(R.string.msg_bmi_underweight)
                    }
                    // Reached only for male weight at or below 19.
                    gender == UserGender.male -> {
                        viewModel.resources.getString(R.string.msg_bmi_underweight_vegan)
                    }
                    // Female weight must exceed 24, so 24 itself selects the vegan variant.
                    gender == UserGender.female && weight > 24 -> {
                        viewModel.resources.getString(R.string.msg_bmi_underweight)
                    }
                    gender == UserGender.female -> {
                        viewModel.resources.getString(R.string.msg_bmi_underweight_vegan)
                    }
                    else -> null
                }
            }
            // Same threshold split as above, using the normal-band strings.
            bmiStatus == BMIStatus.Normal -> {
                when {
                    gender == UserGender.male && weight > 19 -> {
                        viewModel.resources.getString(R.string.msg_bmi_normal)
                    }
                    gender == UserGender.male -> {
                        viewModel.resources.getString(R.string.msg_bmi_normal_vegan)
                    }
                    gender == UserGender.female && weight > 24 -> {
                        viewModel.resources.getString(R.string.msg_bmi_normal)
                    }
                    gender == UserGender.female -> {
                        viewModel.resources.getString(R.string.msg_bmi_normal_vegan)
                    }
                    else -> null
                }
            }
            // Same split, using the overweight strings.
            bmiStatus == BMIStatus.OverWeight -> {
                when {
                    gender == UserGender.male && weight > 19 -> {
                        viewModel.resources.getString(R.string.msg_bmi_overweight)
                    }
                    gender == UserGender.male -> {
                        viewModel.resources.getString(R.string.msg_bmi_overweight_vegan)
                    }
                    gender == UserGender.female && weight > 24 -> {
                        viewModel.resources.getString(R.string.msg_bmi_overweight)
                    }
                    gender == UserGender.female -> {
                        viewModel.resources.getString(R.string.msg_bmi_overweight_vegan)
                    }
                    else -> null
                }
            }
            // All three obese classes share one message pair.
            bmiStatus == BMIStatus.ObeseClassI || bmiStatus == BMIStatus.ObeseClassII || bmiStatus == BMIStatus.ObeseClassIII -> {
                when {
                    gender == UserGender.male && weight > 19 -> {
                        viewModel.resources.getString(R.string.msg_bmi_obese)
                    }
                    gender == UserGender.male -> {
                        viewModel.resources.getString(R.string.msg_bmi_obese_vegan)
                    }
                    gender == UserGender.female && weight > 24 -> {
                        viewModel.resources.getString(R.string.msg_bmi_obese)
                    }
                    gender == UserGender.female -> {
                        viewModel.resources.getString(R.string.msg_bmi_obese_vegan)
                    }
                    else -> null
                }
            }
            else -> if (bmiStatus != null) throw NoWhenBranchMatchedException() else null
        }
    }
}
