package com.core.adslib.sdk.common

import android.content.Context
import com.core.adslib.sdk.common.properties.local.UserProperties
import com.core.adslib.sdk.openbeta.AppContext
import com.google.gson.Gson

/**
 * Keeps the user's properties as JSON in the library's preferences.
 */
object AppsUserConfig {
    private const val PREFS = "apps_user_config"
    private const val KEY_USER_PROPERTIES = "user_properties"

    private val gson = Gson()

    /**
     * The stored properties, or fresh ones when none are stored or the stored JSON cannot be read.
     */
    @JvmStatic
    fun getUserProperties(): UserProperties {
        val json = AppContext.get().context
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_USER_PROPERTIES, null) ?: return UserProperties()
        return try {
            gson.fromJson(json, UserProperties::class.java) ?: UserProperties()
        } catch (e: Exception) {
            UserProperties()
        }
    }

    @JvmStatic
    fun setAppUserConfig(userProperties: UserProperties) {
        AppContext.get().context
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_USER_PROPERTIES, gson.toJson(userProperties))
            .apply()
    }
}
