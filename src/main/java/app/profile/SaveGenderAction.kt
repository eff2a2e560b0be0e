/*
 * Puts the gender from a ChangeGender event into the view model's mutable gender and persists it
 * in Hawk.
 */
package app.profile

import com.orhanobut.hawk.Hawk

class SaveGenderAction(private val event: OnboardEvent, private val viewModel: UserInfoViewModel) {
    suspend operator fun invoke() {
        val (gender) = event as ChangeGender
        viewModel._genderMutable.value = gender
        Hawk.put("GENDER_RECENT_NEW", gender)
    }

}
