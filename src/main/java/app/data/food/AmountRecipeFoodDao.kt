package app.data.food

import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl

class AmountRecipeFoodDao(
    val database: AppDatabase_Impl
) {
    /**
     * Holds one insert adapter and one delete-or-update adapter on the same database.
     */
    val insertAdapter = EntityInsertAdapter(database, 12)
    val deleteAdapter = EntityDeleteOrUpdateAdapter(database, 9)

}
