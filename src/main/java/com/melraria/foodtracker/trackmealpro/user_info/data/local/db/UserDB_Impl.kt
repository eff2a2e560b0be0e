package com.melraria.foodtracker.trackmealpro.user_info.data.local.db

import Nb.t_2
import android.content.Context
import app.dao.UserInfoDao
import room.coroutines.g_2
import room.coroutines.p_2
import room.coroutines.w_2
import schema.SchemaDelegate
import u1.b_2
import java.util.Collections

@Suppress("ktlint")
class UserDB_Impl : UserDB() {
  /**
   * The DAO is built on first access and then reused. Kotlin lazy is synchronized by default, so
   * concurrent callers share one instance.
   */
  private val _userInfoDao: Lazy<UserInfoDao> = lazy {
    UserInfoDao(this)
  }

  override fun d(): p_2 {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // UserInfo is the only table listed, with no shadow tables or views.
    return p_2(this, _shadowTablesMap, _viewTables, "UserInfo")
  }

  override fun e(config: g_2): b_2 {
    // Schema identity hash and legacy hash checked when the database is opened
    val _openHelper = w_2(config, SchemaDelegate(this, 1), "44996a18bad86ac19e42afcffd4c9993", "10e2775d07ad3ed5fbe7032243eff9f4")
    val context: Context = config.a
    val _sqliteConfig = t_2(context, config.b, _openHelper, false, false)
    val _helper = config.c.b(_sqliteConfig)
    return _helper
  }

  override fun f(map: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

  override fun h(): Set<*> = HashSet<Any>()

  override fun i(): Map<*, *> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap[UserInfoDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  override fun getUserDao(): UserInfoDao = _userInfoDao.value
}
