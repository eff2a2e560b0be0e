/*
 * Builds the built-in "material" foods from a bundled JSON asset. It walks the text with Gson's
 * streaming JsonReader and turns each entry inside every "data" array into a Food. After each new
 * food it emits the list so far, so the collector sees a growing list. Errors are printed and
 * swallowed, and the collector keeps whatever it was sent before the failure.
 */
package data.dao

import com.google.gson.stream.JsonReader
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import java.io.StringReader
import kotlinx.coroutines.flow.FlowCollector

class MaterialFoodLoader(
    private val repository: FoodRepository
) {

    /**
     * The caller supplies the collector, for example from inside a flow builder. Nothing is
     * returned, so all results reach the caller through emit.
     */
    suspend fun load(collector: FlowCollector<List<Food>>) {
        val list = mutableListOf<Food>()
        var count = 0
        try {
            val ctx = repository.context
            // The whole asset is read into memory, and `use` closes the stream. A missing asset or
            // a read error lands in the outer catch, and then nothing is emitted.
            val text = ctx.assets.open("material_food.json").bufferedReader().use { it.readText() }
            val reader = JsonReader(StringReader(text))
            try {
                // The expected shape is a top-level array of objects. Only their "data" key is
                // read, and it holds an array of objects with one food each.
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // Any key other than "data" is skipped whole with skipValue.
                        if (reader.nextName() == "data") {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                reader.beginObject()
                                // These values are reset for every entry. A nutrient that is
                                // missing, or whose text does not parse as a Float, stays at 0.
                                var name = ""
                                var calcium = 0f
                                var sodium = 0f
                                var potassium = 0f
                                var calories = 0f
                                var fat = 0f
                                var fiber = 0f
                                var iron = 0f
                                var vitaminA = 0f
                                var vitaminC = 0f
                                var protein = 0f
                                var carbs = 0f
                                while (reader.hasNext()) {
                                    // Keys must match exactly, case included, and the potassium
                                    // key must keep its trailing space. Unknown keys are skipped.
                                    // A JSON null or a nested value under a known key makes
                                    // nextString throw, and that ends the whole load.
                                    when (reader.nextName()) {
                                        "Food" -> name = reader.nextString().trim()
                                        "Calories" -> calories = reader.nextString().toFloatOrNull() ?: 0f
                                        "Fat" -> fat = reader.nextString().toFloatOrNull() ?: 0f
                                        "Fiber" -> fiber = reader.nextString().toFloatOrNull() ?: 0f
                                        "Calcium" -> calcium = reader.nextString().toFloatOrNull() ?: 0f
                                        "Sodium" -> sodium = reader.nextString().toFloatOrNull() ?: 0f
                                        "Vitamin A" -> vitaminA = reader.nextString().toFloatOrNull() ?: 0f
                                        "Vitamin C" -> vitaminC = reader.nextString().toFloatOrNull() ?: 0f
                                        "Potassium, K " -> potassium = reader.nextString().toFloatOrNull() ?: 0f
                                        "Protein" -> protein = reader.nextString().toFloatOrNull() ?: 0f
                                        "Carbohydrate" -> carbs = reader.nextString().toFloatOrNull() ?: 0f
                                        "Iron" -> iron = reader.nextString().toFloatOrNull() ?: 0f
                                        else -> reader.skipValue()
                                    }
                                }
                                reader.endObject()
                                // The count rises for every entry, kept or not, so each id and
                                // label follow the entry's position in the file. For example, if
                                // entry 2 has no calories, the next kept entry becomes "Material
                                // Food 3" with id 3.
                                count++
                                if (name.isNotEmpty() && calories > 0) {
                                    // When names repeat, the first entry wins. The scan is linear,
                                    // so the load time grows with the square of the number of kept
                                    // foods.
                                    if (list.none { it.name == name }) {
                                        // The constructor arguments are positional, so the
                                        // nutrient order here must match Food's parameters.
                                        list.add(
                                            Food(
                                                "Material Food $count",
                                                count,
                                                null,
                                                name,
                                                0,
                                                calories,
                                                fat,
                                                protein,
                                                carbs,
                                                fiber,
                                                0f,
                                                calcium,
                                                iron,
                                                potassium,
                                                vitaminA,
                                                vitaminC,
                                                0f,
                                                sodium,
                                                0f,
                                                listOf(1f to "g"),
                                                100f to "g",
                                                false,
                                                null,
                                                0,
                                                CreateFoodType.Material
                                            )
                                        )
                                        // A copy is emitted each time, so later additions never
                                        // change a list the collector already holds. Three kept
                                        // foods give three emissions, with one, two and three
                                        // items.
                                        collector.emit(list.toList())
                                    }
                                }
                            }
                            reader.endArray()
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                }
                reader.endArray()
            } catch (e: Exception) {
                // A parse error keeps the lists already emitted and skips the rest of the file.
                e.printStackTrace()
            } finally {
                // The reader is closed even when parsing fails.
                reader.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
