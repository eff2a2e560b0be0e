/*
 * Event asking the height screen to switch between centimetre and feet input.
 */
package app.height

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode

data class ChangeTallMode(val mode: TallMode) : HeightEvent
