/*
 * Event carrying the goal mode the user picked, handled by onEvent.
 */
package app.calories.ui

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo

internal data class SelectUserBelvoTo(val userBelvoTo: UserBelvoTo) : MainGoalEvent
