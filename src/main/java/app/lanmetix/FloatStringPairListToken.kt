/*
 * Captures List<Pair<Float, String>> as a runtime type for floatStringPairListFromJson.
 */
package app.lanmetix

import com.google.gson.reflect.TypeToken

class FloatStringPairListToken : TypeToken<List<Pair<Float, String>>>()
