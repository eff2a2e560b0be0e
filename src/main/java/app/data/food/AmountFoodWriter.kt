/*
 * Binds one AmountFood to the delete or update statement chosen by kind, converting unitBuy and
 * lanmeTix to JSON text through LanmeTixJson.
 */
package app.data.food

import app.lanmetix.LanmeTixJson
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood

/**
 * Runs either a delete (kind 0) or an update (any other kind) of one AmountFood row, matched on
 * dateBuy, idFood and lanmeTix.
 */
internal class AmountFoodWriter(
    val owner: AmountFoodDao,
    db: AppDatabase_Impl,
    val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(db) {
    /**
     * Any kind other than 0, including negative values, selects the UPDATE.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "DELETE FROM `AmountFood` WHERE `dateBuy` = ? AND `idFood` = ? AND `lanmeTix` = ?"
            else ->
                "UPDATE `AmountFood` SET `unitBuy` = ?,`dateBuy` = ?,`lanmeTix` = ?,`idFood` = ? WHERE `dateBuy` = ? AND `idFood` = ? AND `lanmeTix` = ?"
        }

    override fun bind(
        stmt: SupportSQLiteStatement,
        value: Any,
    ) {
        // Bind indexes follow the "?" order in createQuery, so the two must change together.
        when (kind) {
            0 -> {
                val _value = value as AmountFood
                stmt.bindLong(1, _value.dateBuy)
                stmt.bindString(2, _value.idFood)
                val _tmp = owner.converters
                // lanmeTix is stored as JSON text, so the row only matches if the serialized text
                // is identical.
                val _tmp_1 = LanmeTixJson.lanmeTixToJson(_value.lanmeTix)
                stmt.bindString(3, _tmp_1)
            }
            else -> {
                val _value = value as AmountFood
                val _tmp = owner.converters
                val _tmp_1 = LanmeTixJson.pairToJson(_value.unitBuy)
                // Positions 1 to 4 are the SET values and 5 to 7 the WHERE key, all taken from the
                // same object. So the row matched is the one whose dateBuy, idFood and lanmeTix
                // equal the new values, and only unitBuy can actually change.
                stmt.bindString(1, _tmp_1)
                stmt.bindLong(2, _value.dateBuy)
                val _tmp_2 = LanmeTixJson.lanmeTixToJson(_value.lanmeTix)
                stmt.bindString(3, _tmp_2)
                stmt.bindString(4, _value.idFood)
                stmt.bindLong(5, _value.dateBuy)
                stmt.bindString(6, _value.idFood)
                val _tmp_3 = LanmeTixJson.lanmeTixToJson(_value.lanmeTix)
                stmt.bindString(7, _tmp_3)
            }
        }
    }
}
