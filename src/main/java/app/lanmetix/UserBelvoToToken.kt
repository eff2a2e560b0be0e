package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.calories_mode.UserBelvoTo
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps UserBelvoTo as a type argument Gson can read.
 */
class UserBelvoToToken : TypeToken<UserBelvoTo>()
