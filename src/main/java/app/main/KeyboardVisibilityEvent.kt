package app.main

/**
 * Whether the soft keyboard covers part of the main screen, as KeyboardVisibilityListener measured it.
 */
data class KeyboardVisibilityEvent(val isVisible: Boolean)
