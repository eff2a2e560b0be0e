/*
 * Reports whether the earliest date among all stored UserInfo rows falls after
 * AppUtils.startOfToday(); an empty table counts as true. It runs a raw SELECT over the UserInfo
 * table through Room's coroutine executor without a transaction.
 */
package app.userinfo.usecase

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.dao.UserInfoQueryCallable
import androidx.room.RoomSQLiteQuery
import userinfo.save.UserInfoManager
import app.tracker.mealpage.AppUtils

class UserInfoDateChecker(
    val userInfoRepository: UserInfoManager,
) {
    suspend fun isEarliestDateInFuture(): Boolean {
        val userInfoDao = userInfoRepository.localUserInfoDataSource.userInfoDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserInfo", 0)
        val cancellationSignal = CancellationSignal()
        val foodList = CoroutinesRoom.execute(
            userInfoDao.database,
            false,
            cancellationSignal,
            UserInfoQueryCallable(userInfoDao, query, 0)
        )
        // Example: with rows dated yesterday and tomorrow, the minimum is yesterday's value, so
        // the result is false.
        val earliestDate = foodList.minOfOrNull { it.date } ?: return true
        val todayTimeInMillis = AppUtils.startOfToday().timeInMillis
        return earliestDate > todayTimeInMillis
    }
}
