/*
 * Captures UserActivity as a runtime type that Gson can deserialize into.
 */
package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.activity.UserActivity
import com.google.gson.reflect.TypeToken

class UserActivityToken : TypeToken<UserActivity>()
