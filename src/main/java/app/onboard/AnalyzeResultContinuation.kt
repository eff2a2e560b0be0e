package app.onboard

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

/**
 * Receives the food read from an image analysis, or null when there is no result.
 */
typealias AnalyzeResultContinuation = suspend (Food?) -> Unit
