/*
 * Wraps a single DAO, imported under an alias, and adds no methods of its own.
 */
package data.dao

import app.data.food.AmountRecipeFoodDao as WaterDao

class WaterRepository(
    val waterDao: WaterDao
)
