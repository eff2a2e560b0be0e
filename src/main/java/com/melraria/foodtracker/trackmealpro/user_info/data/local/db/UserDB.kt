package com.melraria.foodtracker.trackmealpro.user_info.data.local.db

import app.dao.UserInfoDao
import room.coroutines.u_2

/**
 * UserDB_Impl implements getUserDao and always returns one lazily built UserInfoDao.
 */
abstract class UserDB : u_2() {

    abstract fun getUserDao(): UserInfoDao

}
