package app.calories.ui

/**
 * What the main goal screen asks of BelvoToViewModel: choose a goal (SelectUserBelvoTo) or save
 * the chosen one (UpdateGoalEvent).
 */
internal sealed interface MainGoalEvent

/**
 * Saves the chosen goal into the profile.
 */
internal data object UpdateGoalEvent : MainGoalEvent
