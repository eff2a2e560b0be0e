/*
 * Wraps one chosen UserBelvoTo mode in an immutable value that uses data-class equality.
 */
package app.profile

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo

data class SelectUserBelvoTo(val userBelvoTo: UserBelvoTo)
