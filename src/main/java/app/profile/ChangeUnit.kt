/*
 * Onboarding event wrapping a FragmentEventHandler that ToggleUnitAction calls with the new
 * UnitMode.
 */
package app.profile

import app.calories.ui.FragmentEventHandler

data class ChangeUnit(
    val newUnitChange: FragmentEventHandler,
) : OnboardEvent2
