/*
 * Chooses a localized advice string for a BMI value. BMIStatus.get classifies the BMI, and the
 * statuses fall into four bands: underweight, normal, overweight and obese. Within a band,
 * weightKg is compared with a per-gender threshold (19 for male, 24 for female) to pick the "boys"
 * or "men" resource. Genders other than male and female yield null, and so does a null status.
 */
package app.profile

import android.content.Context as AppResources
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender

/**
 * The context is used only to resolve string resources.
 */
class BmiAdvice(
    private val context: AppResources
) {

    suspend operator fun invoke(
        bmi: Double,
        weightKg: Double,
        gender: UserGender
    ): String? {

        // This may be null, and the null branch at the end of the when handles that case.
        val status = BMIStatus.get(bmi)

        // The when has no else branch, so it compiles only while it covers every BMIStatus case; a
        // new status has to be given a branch here.
        return when (status) {

            BMIStatus.VerySeverelyUnderweight,
            BMIStatus.SeverelyUnderweight,
            BMIStatus.Underweight -> {
                when (gender) {
                    UserGender.male -> {
                        // The comparison is inclusive. For example, a male with weightKg 19.0 gets
                        // the boys string, while 19.5 gets the men string.
                        if (weightKg <= 19) {
                            context.getString(R.string.bmi_underweight_boys)
                        } else {
                            context.getString(R.string.bmi_underweight_men)
                        }
                    }
                    UserGender.female -> {
                        // The female threshold is 24 and is also inclusive, so 24.0 gives the boys
                        // string and 24.1 the men string. Female branches use the same resources
                        // as male ones; only the threshold differs.
                        if (weightKg <= 24) {
                            context.getString(R.string.bmi_underweight_boys)
                        } else {
                            context.getString(R.string.bmi_underweight_men)
                        }
                    }
                    else -> null
                }
            }

            // Only the single Normal status maps to the healthy strings.
            BMIStatus.Normal -> {
                when (gender) {
                    UserGender.male -> {
                        if (weightKg <= 19) {
                            context.getString(R.string.bmi_healthy_boys)
                        } else {
                            context.getString(R.string.bmi_healthy_men)
                        }
                    }
                    UserGender.female -> {
                        if (weightKg <= 24) {
                            context.getString(R.string.bmi_healthy_boys)
                        } else {
                            context.getString(R.string.bmi_healthy_men)
                        }
                    }
                    else -> null
                }
            }

            // The gender and threshold logic repeats the underweight band, only with the
            // overweight resources.
            BMIStatus.OverWeight -> {
                when (gender) {
                    UserGender.male -> {
                        if (weightKg <= 19) {
                            context.getString(R.string.bmi_overweight_boys)
                        } else {
                            context.getString(R.string.bmi_overweight_men)
                        }
                    }
                    UserGender.female -> {
                        if (weightKg <= 24) {
                            context.getString(R.string.bmi_overweight_boys)
                        } else {
                            context.getString(R.string.bmi_overweight_men)
                        }
                    }
                    else -> null
                }
            }

            // All three obesity classes share one obesity message pair.
            BMIStatus.ObeseClassI,
            BMIStatus.ObeseClassII,
            BMIStatus.ObeseClassIII -> {
                when (gender) {
                    UserGender.male -> {
                        if (weightKg <= 19) {
                            context.getString(R.string.bmi_obesity_boys)
                        } else {
                            context.getString(R.string.bmi_obesity_men)
                        }
                    }
                    UserGender.female -> {
                        if (weightKg <= 24) {
                            context.getString(R.string.bmi_obesity_boys)
                        } else {
                            context.getString(R.string.bmi_obesity_men)
                        }
                    }
                    else -> null
                }
            }

            // No status means no advice, whatever the gender or weight.
            null -> null
        }
    }
}
