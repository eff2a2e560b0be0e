/*
 * Carries one picked UserDietType; onDietEvent stores the whole wrapper as the diet pick.
 */
package app.profile

import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType

data class SelectUserDietType(
    val userDietType: UserDietType
)
