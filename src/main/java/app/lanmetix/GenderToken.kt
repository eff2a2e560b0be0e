/*
 * Captures Gender as a type Gson can read at runtime through this subclass.
 */
package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.Gender
import com.google.gson.reflect.TypeToken

class GenderToken : TypeToken<Gender>()
