package app.lanmetix

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object LanmeTixJson {

    /**
     * Every LanmeTix conversion builds Gson with LanmeTixAdapter, so writing and reading share one
     * field layout.
     */
    fun lanmeTixToJson(mode: LanmeTix): String {
        val builder = GsonBuilder()
        builder.registerTypeHierarchyAdapter(LanmeTix::class.java, LanmeTixAdapter())
        return builder.create()
            .toJson(mode)
    }

    fun mealModesToJson(list: List<LanmeTix>): String {
        var modesJson = ""
        val builder = GsonBuilder()
        builder.registerTypeHierarchyAdapter(LanmeTix::class.java, LanmeTixAdapter())
        val gson = builder.create()
        // entries are joined with a "###" separator
        list.forEachIndexed { index, item ->
            val modeJson = gson.toJson(item)
            modesJson += modeJson
            // The separator goes only between entries, so two modes give {..}###{..} and a later
            // split yields one piece per mode.
            if (index != list.lastIndex) {
                modesJson += "###"
            }
        }

        return modesJson
    }

    fun pairToJson(pair: Pair<Float, String>): String {
        return Gson().toJson(pair)
    }

    fun lanmeTixFromJson(value: String): LanmeTix {
        val type = LanmeTixToken().type
        val builder = GsonBuilder()
        builder.registerTypeHierarchyAdapter(LanmeTix::class.java, LanmeTixAdapter())
        return builder.create()
            .fromJson(value, type)
    }

    fun mealModesFromJson(value: String): ArrayList<LanmeTix> {
        val items: ArrayList<LanmeTix> = ArrayList()

        val typeJsonItem = LanmeTixItemToken().type

        val builder = GsonBuilder()
        builder.registerTypeHierarchyAdapter(LanmeTix::class.java, LanmeTixAdapter())
        val gson = builder.create()

        // This splits on the same separator that mealModesToJson inserts, and each piece is parsed
        // on its own. An empty list is stored as an empty string, which holds no piece.
        val arr = if (value.isEmpty()) emptyList() else value.split("###")

        arr.forEach {
            items.add(
                gson.fromJson(it, typeJsonItem)
            )
        }

        return items
    }

    /**
     * Pairs use a default Gson without LanmeTixAdapter.
     */
    fun floatStringPairFromJson(value: String): Pair<Float, String> {
        val type = FloatStringPairToken().type
        return Gson().fromJson(value, type)
    }

    fun floatStringPairListFromJson(value: String): List<Pair<Float, String>> {
        val type = FloatStringPairListToken().type
        return Gson().fromJson(value, type)
    }
}
