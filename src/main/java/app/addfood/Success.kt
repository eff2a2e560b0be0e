/*
 * Result case of FoodLoadResult that wraps one H0_2 value as data.
 */
package app.addfood

import h1.H0_2

data class Success(
    val data: H0_2
) : FoodLoadResult()
