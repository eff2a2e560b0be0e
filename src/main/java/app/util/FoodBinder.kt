package app.util

import androidx.sqlite.db.SupportSQLiteStatement
import app.lanmetix.LanmeTixJson
import com.google.gson.Gson
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

/**
 * Binds a Food to positions 1 to 25 in column order, the way EntityInsertAdapters writes it:
 * nullable nutrients as NULL, units as Gson JSON, unitRecent through LanmeTixJson, isFavourite as
 * 1 or 0 and createType by its id.
 */
object FoodBinder {
    const val COLUMNS =
        "`id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType`"
    const val PLACEHOLDERS = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"

    fun bind(statement: SupportSQLiteStatement, e: Food) {
        statement.bindString(1, e.id)
        statement.bindLong(2, e.idQuery.toLong())
        if (e.urlImage == null) statement.bindNull(3) else statement.bindString(3, e.urlImage)
        statement.bindString(4, e.name)
        statement.bindLong(5, e.idGroup.toLong())
        val nutrients = listOf(
            e.calories, e.fat, e.protein, e.carbohydrate, e.fiber, e.cholesterol, e.calcium, e.ironFe,
            e.potassiumK, e.vitaminARAE, e.vitaminC, e.vitaminE, e.sodium, e.zincZn,
        )
        nutrients.forEachIndexed { index, value ->
            if (value == null) statement.bindNull(6 + index) else statement.bindDouble(6 + index, value.toDouble())
        }
        statement.bindString(20, Gson().toJson(e.units))
        statement.bindString(21, LanmeTixJson.pairToJson(e.unitRecent))
        statement.bindLong(22, if (e.isFavourite) 1 else 0)
        if (e.timeBuyRecent == null) statement.bindNull(23) else statement.bindLong(23, e.timeBuyRecent)
        statement.bindLong(24, e.numberBuy.toLong())
        statement.bindLong(25, e.createType.id.toLong())
    }
}
