/*
 * Publishes the chosen gender to the view model and persists it with Hawk under
 * "GENDER_RECENT_NEW".
 */
package app.calorie.tracking

import com.orhanobut.hawk.Hawk

internal class SaveGender(
    private val genderHolder: GenderAction,
    private val viewModel: CalorieViewModel,
) {

    operator fun invoke(
    ) {
        // The cast throws ClassCastException unless the action is a ChangeGender.
        val gender = (genderHolder as ChangeGender).gender
        viewModel.gender.value = gender
        Hawk.put("GENDER_RECENT_NEW", gender)

    }

}
