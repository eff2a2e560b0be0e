/*
 * Returns null without a food; a positive given amount comes back unchanged, while zero or less
 * falls back to the recent unit amount.
 */
package app.food.amount

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlin.Pair

fun resolveFoodUnit(amount: Pair<Float, String>, food: Food?): Float? {
    return if (food == null) null
    else {
        // Recent amount expressed in multiples of its unit
        val recentUnitAmount = food.unitRecent.first.toFloat() / food.units.find {
            // The !! throws unless some unit's second value equals unitRecent's second value.
            it.second == food.unitRecent.second }!!.first.toFloat()
        if (amount.first.toFloat() <= 0f) recentUnitAmount else amount.first.toFloat()
    }
}
