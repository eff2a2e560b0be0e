/*
 * Captures Pair<Float, String> as a runtime type for floatStringPairFromJson.
 */
package app.lanmetix

import com.google.gson.reflect.TypeToken

class FloatStringPairToken : TypeToken<Pair<Float, String>>()
