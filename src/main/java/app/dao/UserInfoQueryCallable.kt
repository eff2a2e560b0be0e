package app.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import allergy.AllergyListConverter
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import java.util.concurrent.Callable

/**
 * Runs a query on UserInfo and maps every row to a UserInfo. queryType 0 is a one-shot read: the
 * query is released when the read ends. queryType 1 backs a flow, which runs the callable again on
 * every change, so the query is released only in finalize().
 */
class UserInfoQueryCallable(
    val dao: UserInfoDao,
    val query: RoomSQLiteQuery,
    val queryType: Int,
) : Callable<List<UserInfo>> {

    override fun call(): List<UserInfo> {
        val _cursor: Cursor = androidx.room.util.query(dao.database, query, false, null)
        try {
            val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfYearBorn = getColumnIndexOrThrow(_cursor, "yearBorn")
            val _cursorIndexOfGender = getColumnIndexOrThrow(_cursor, "gender")
            val _cursorIndexOfTallStart = getColumnIndexOrThrow(_cursor, "tallStart")
            val _cursorIndexOfTallCurrent = getColumnIndexOrThrow(_cursor, "tallCurrent")
            val _cursorIndexOfWeightStart = getColumnIndexOrThrow(_cursor, "weightStart")
            val _cursorIndexOfWeightCurrent = getColumnIndexOrThrow(_cursor, "weightCurrent")
            val _cursorIndexOfWeightGoal = getColumnIndexOrThrow(_cursor, "weightGoal")
            val _cursorIndexOfActivity = getColumnIndexOrThrow(_cursor, "activity")
            val _cursorIndexOfBelvoTo = getColumnIndexOrThrow(_cursor, "belvoTo")
            val _cursorIndexOfDetailKgPerWeek = getColumnIndexOrThrow(_cursor, "detailKgPerWeek")
            val _cursorIndexOfDietType = getColumnIndexOrThrow(_cursor, "dietType")
            val _cursorIndexOfFoodAllergies = getColumnIndexOrThrow(_cursor, "foodAllergies")
            val _result = ArrayList<UserInfo>(_cursor.count)
            while (_cursor.moveToNext()) {
                // gender, activity, goal and diet type are stored by id, as EntityInsertAdapters
                // binds them.
                _result.add(
                    UserInfo(
                        date = _cursor.getLong(_cursorIndexOfDate),
                        yearBorn = _cursor.getInt(_cursorIndexOfYearBorn),
                        gender = UserGender(_cursor.getInt(_cursorIndexOfGender)),
                        tallStart = _cursor.getDouble(_cursorIndexOfTallStart),
                        tallCurrent = _cursor.getDouble(_cursorIndexOfTallCurrent),
                        weightStart = _cursor.getDouble(_cursorIndexOfWeightStart),
                        weightCurrent = _cursor.getDouble(_cursorIndexOfWeightCurrent),
                        weightGoal = _cursor.getDouble(_cursorIndexOfWeightGoal),
                        activity = UserActivity(_cursor.getInt(_cursorIndexOfActivity)),
                        belvoTo = UserBelvoTo(_cursor.getInt(_cursorIndexOfBelvoTo)),
                        detailKgPerWeek = _cursor.getDouble(_cursorIndexOfDetailKgPerWeek),
                        dietType = UserDietType(_cursor.getInt(_cursorIndexOfDietType)),
                        foodAllergies = AllergyListConverter.stringToAllergies(_cursor.getString(_cursorIndexOfFoodAllergies)),
                    ),
                )
            }
            return _result
        } finally {
            _cursor.close()
            if (queryType == 0) {
                query.release()
            }
        }
    }

    protected fun finalize() {
        if (queryType == 1) {
            query.release()
        }
    }
}
