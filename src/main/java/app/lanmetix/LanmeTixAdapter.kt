/*
 * Converts LanmeTix to and from a JSON object with numeric "mode" and "value" fields. Reading
 * builds the result through LanmeTix.get, and writing emits mode first, then value.
 */
package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LanmeTixAdapter : TypeAdapter<LanmeTix>() {
    override fun read(jsonReader: JsonReader): LanmeTix {
        jsonReader.beginObject()

        // Keys missing from the object leave mode 0 and value 0f for LanmeTix.get.
        var mode = 0
        var value = 0f

        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "mode" -> {
                    mode = jsonReader.nextInt()
                }
                "value" -> {
                    // The number is read as a double and narrowed, so JSON 2.5 gives 2.5f, and any
                    // precision beyond Float is lost.
                    value = jsonReader.nextDouble().toFloat()
                }
            }
        }

        jsonReader.endObject()

        return LanmeTix.get(mode, value)
    }

    override fun write(jsonWriter: JsonWriter, value: LanmeTix) {
        jsonWriter.beginObject()
        jsonWriter.name("mode")
        // JsonWriter takes whole numbers as long, so the Int mode is widened.
        jsonWriter.value(value.mode.toLong())
        jsonWriter.name("value")
        jsonWriter.value(value.value)
        jsonWriter.endObject()
    }

}
