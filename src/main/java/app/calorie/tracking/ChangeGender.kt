/*
 * Carries a newly chosen UserGender, handled as a GenderAction.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender

data class ChangeGender(val gender: UserGender) : GenderAction
