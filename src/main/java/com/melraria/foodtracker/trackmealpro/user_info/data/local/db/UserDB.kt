/*
 * Room database base type whose single query entry point is a UserInfoDao.
 */
package com.melraria.foodtracker.trackmealpro.user_info.data.local.db

import app.dao.UserInfoDao
import androidx.room.RoomDatabase

abstract class UserDB : RoomDatabase() {

    abstract fun getUserDao(): UserInfoDao

}
