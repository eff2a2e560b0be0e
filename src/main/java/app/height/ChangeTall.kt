/*
 * Event carrying the raw height text typed on the height screen.
 */
package app.height

data class ChangeTall(val tall: String) : HeightEvent
