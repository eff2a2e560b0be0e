package goaltime

/**
 * What the goal timeline screen asks of GoalTimeViewModel.
 */
sealed interface GoalTimeEvent

/**
 * The number of weeks picked in the week picker.
 */
data class WeekSelected(val weeks: Int) : GoalTimeEvent

/**
 * The user confirmed the timeline and leaves the screen.
 */
data object GoalTimeConfirm : GoalTimeEvent
