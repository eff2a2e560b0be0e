package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps BelvoTo as a type argument Gson can read.
 */
class BelvoToToken : TypeToken<BelvoTo>()
