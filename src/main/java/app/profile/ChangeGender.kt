/*
 * Onboarding event carrying the chosen UserGender; SaveGenderAction reads it.
 */
package app.profile

import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender

data class ChangeGender(
    val gender: UserGender
) : OnboardEvent
