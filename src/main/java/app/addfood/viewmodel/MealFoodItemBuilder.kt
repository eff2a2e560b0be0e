/*
 * Turns logged meals, saved meals, recipes and single foods into SelectedFood rows for a food
 * picker, each with a MealWithAmounts payload, a calorie total, a description and a flag for
 * whether its foods are already picked. Each builder receives the current picks as
 * listFoodSelectedV2. All of them except the recipe builder match picks by the id of the first
 * food in each pick; the recipe builder matches by meal id. Calories come from calories-per-100
 * times an amount, with a null calorie value counted as 0. buildFoodItem hands foods created as
 * recipes to buildRecipeItem, so such rows get portion text instead of unit text.
 */
package app.addfood.viewmodel

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import app.base.AppResources
import app.calories2.LocalRecipeFoodRepository
import app.locale.LocaleContextWrapper
import app.notification2.UnitConverter
import app.selection.ui.FoodItemType
import app.selection.ui.MealTag as MealAmountItemType
import app.selection.ui.MealFoodSource
import app.selection.ui.NoneTag as MealItemType
import app.selection.ui.SelectedFood
import app.utils.FragmentUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount as foodQuantity
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Subclasses supply the application. recipeFoodRepository is read only by buildFoodItem, to load
 * the recipe behind a food created as one.
 */
abstract class MealFoodItemBuilder(application: Application, val recipeFoodRepository : LocalRecipeFoodRepository
) : AppResources(application) {

    companion object {
        /**
         * Colors each case-insensitive match of textToHighlight in originalText and returns the
         * result as a SpannableString. An empty query gives the text back with no spans. Each
         * search restarts after the previous match, so matches never overlap: "aa" in "aaa" marks
         * only index 0, and "app" in "Apple apple" marks indices 0 and 6.
         */
        fun highlightText(
            color: Int,
            originalText: String,
            textToHighlight: String
        ): SpannableString {
            val ssb = SpannableString(originalText)
            val searchQuery = textToHighlight

            val indexOfsearchQueryList = mutableListOf<Int>()

            // The guard is needed because indexOf finds an empty string at the start index, and
            // advancing by a zero length would keep the loop from ever ending.
            if (searchQuery.isNotEmpty()) {
                // Passing true makes indexOf ignore case. Span positions come from this search,
                // and the returned text keeps its original casing.
                var indexOfSearchQuery = originalText.indexOf(searchQuery, 0, true)
                while (indexOfSearchQuery != -1) {
                    indexOfsearchQueryList.add(indexOfSearchQuery)
                    indexOfSearchQuery =
                        originalText.indexOf(
                            searchQuery,
                            indexOfSearchQuery + searchQuery.length,
                            true
                        )
                }
            }
            if (indexOfsearchQueryList.isNotEmpty()) {
                for (searchQueryIndex in indexOfsearchQueryList) {
                    // A new span is made for each match, because setting an already attached span
                    // object again moves it instead of adding a second range.
                    val foregroundSpan = ForegroundColorSpan(color)

                    // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after a match takes the
                    // color and text inserted before it does not.
                    ssb.setSpan(
                        foregroundSpan,
                        searchQueryIndex,
                        searchQueryIndex + searchQuery.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            return ssb
        }
    }

    /**
     * Builds one row for a meal logged on a given day. Entries whose unit cannot be matched are
     * left out of the payload. The row counts as selected only when every food of the meal is
     * already picked, which is also true for a meal with no foods.
     */
    fun buildMealItem(food: CaloriesEachMealWithFood, listFoodSelectedV2: MutableList<SelectedFood>, nameQuery: String?): SelectedFood {
        // Only the first food of each pick counts, so a pick that holds a whole meal contributes a
        // single id. distinct then drops repeated ids.
        val idFoodListSelected = mutableListOf<String>()
        listFoodSelectedV2.forEach { selectedFood ->
            val idFood = selectedFood.mealWithAmounts.amounts.firstOrNull()?.food?.id
            idFood?.let {
                idFoodListSelected.add(it)
            }

        }
        val idFoodListSelectedDistinct = idFoodListSelected.distinct()

        // The three snack variants share one label, so two snacks on the same day get identical
        // titles.
        val nameMeal = when (food.meal) {
            is LanmeTix.AfternoonSnack -> context.getString(R.string.meal_snack)
            is LanmeTix.Breakfast -> context.getString(R.string.meal_breakfast)
            is LanmeTix.BreakfastSnack -> context.getString(R.string.meal_snack)
            is LanmeTix.Dinner -> context.getString(R.string.meal_dinner)
            is LanmeTix.EveningSnack -> context.getString(R.string.meal_snack)
            is LanmeTix.Lunch -> context.getString(R.string.meal_lunch)
        }
        // The date is in milliseconds. If the date plus one day falls today, the meal was
        // yesterday; for example, 20:00 yesterday plus 24 hours lands today. Older dates fall back
        // to dd/MM/yyyy.
        val nameDay = if (DateUtils.isToday(food.date)) {
            context.getString(R.string.today)
        } else if (DateUtils.isToday(food.date + DateUtils.DAY_IN_MILLIS)) {
            context.getString(R.string.yesterday)
        } else {
            FragmentUtils.formatDate(food.date, "dd/MM/yyyy")
        }
        // Both ids are 0, and the title joins the meal label and the day text in the form "label
        // (day)".
        val mealFood = MealFood(
            0,
            "$nameMeal ($nameDay)",
            0
        )

        // Each logged quantity is turned into a count of the food's matching unit by dividing by
        // the unit's size. For example, quantity 150 with a matching unit of size 50 gives
        // numberBuy 3. When no unit name matches, the lambda yields null and that entry is removed
        // by filterNotNull below.
        val listTotalAmountMealFood = food.listTotalAmountFood.map { totalAmountFood ->
            val quantity = totalAmountFood.foodQuantity.toFloat()
            val item = totalAmountFood.food.units.find { it.second == totalAmountFood.amountFood.unitBuy.second }
            item?.let {
                val rsGrams = quantity / item.first

                TotalAmountMealFood(
                    AmountMealFood(idAmountMealFood = 0, unitBuy = totalAmountFood.amountFood.unitBuy, numberBuy = rsGrams, idFood = totalAmountFood.food.id),
                    food = totalAmountFood.food
                )
            }
        }

        val mealWithAmounts = MealWithAmounts(mealFood, listTotalAmountMealFood.filterNotNull())

        // Selection reads the unfiltered list, so a food left out for having no matching unit must
        // still be picked for the meal to count as selected.
        val isSelected = food.listTotalAmountFood.all { it.food.id in idFoodListSelectedDistinct }

        var calories = 0.0
        food.listTotalAmountFood.forEach {
            // Calories per 100 times the quantity. For example, 250 per 100 and quantity 80 gives
            // 200.
            val tempCalories = ((it.food.calories ?: 0f)/ 100) * it.foodQuantity.toFloat().toDouble()
            calories += tempCalories
        }

        return SelectedFood(
            mealWithAmounts = mealWithAmounts,
            viewType = MealItemType,
            calories = calories.toFloat(),
            isSelected = isSelected,
            nameQuery = nameQuery,
            description = food.listTotalAmountFood.joinToString(", ") {
                // name!! throws for a food with no name.
                it.food.name!!
            },
            caloriesText = context.getString(R.string.calories_food_item, UnitConverter.parseAndFormat(calories.toString()))
        )
    }

    /**
     * Builds a row for a saved meal and keeps the given MealWithAmounts as it is. The row is
     * selected only when every food in it is picked, which is also true for an empty meal.
     */
    fun buildMealAmountItem(mealWithAmounts: MealWithAmounts, listFoodSelectedV2: MutableList<SelectedFood>, nameQuery: String?): SelectedFood {
        val idFoodListSelected = mutableListOf<String>()
        listFoodSelectedV2.forEach { selectedFood ->
            val idFood = selectedFood.mealWithAmounts.amounts.firstOrNull()?.food?.id
            idFood?.let {
                idFoodListSelected.add(it)
            }

        }
        val idFoodListSelectedDistinct = idFoodListSelected.distinct()

        val isSelected = mealWithAmounts.amounts.all { it.food.id in idFoodListSelectedDistinct }
        // The identity map only makes a new list that holds the same entries.
        val amounts = mealWithAmounts.amounts.map { totalAmountMealFood ->
            totalAmountMealFood
        }
        // calories
        var calories = 0.0
        amounts.forEach { totalAmountMealFood ->
            val food = totalAmountMealFood.food

            // For example, unitBuy.first 120 with 52 calories per 100 adds 62.4.
            val amount = totalAmountMealFood.amountMealFood.unitBuy.first.toDouble()
            // Calories use the amounts stored in mealWithAmounts, not each food's unitRecent.
            val caloriePerOneGram = (food.calories?: 0f)/ 100

            val caloriesPerFood = amount * caloriePerOneGram
            calories += caloriesPerFood
        }


        return SelectedFood(
            mealWithAmounts = mealWithAmounts,
            viewType = MealAmountItemType,
            calories = calories.toFloat(),
            isSelected = isSelected,
            nameQuery = nameQuery,
            description = mealWithAmounts.amounts.joinToString(", ") {  totalAmountMealFood ->
                totalAmountMealFood.food.name!!
            },
            caloriesText = context.getString(R.string.calories_food_item, UnitConverter.formatFloat(calories.toFloat()))
        )
    }


    /**
     * Builds a row for a recipe. The row is selected when some pick's meal id equals the recipe
     * id. It shows calories for one serving, or for the picked portion when selected, and portion
     * text as its description.
     */
    fun buildRecipeItem(mealWithAmounts: RecipeWithAmounts, listFoodSelectedV2: MutableList<SelectedFood>, nameQuery: String?): SelectedFood {
        val selectedFood = listFoodSelectedV2.find { it.mealWithAmounts.mealFood.idMealFood == mealWithAmounts.recipeFood.idRecipeFood }
        val isSelected = selectedFood != null

        // calories
        var calories = 0.0
        mealWithAmounts.amounts.forEach { amountRecipeWithFood ->
            val food = amountRecipeWithFood.food
            val amountFood = amountRecipeWithFood.amountRecipeFood
            // Each ingredient adds its amount divided by 100 times its calories per 100.
            calories += amountFood.unitBuy.first.toDouble() / 100 * (food.calories ?: 0f)
        }
        // For example, ingredients totalling 800 over a serving of 4 give 200 per serving.
        val caloriesPerServing = calories.toFloat() / mealWithAmounts.recipeFood.serving

        var portion = 1f
        val rs = if (isSelected) {
            // The selected recipe carries its portion in its type. When it has none, the portion
            // falls back to 1.
            portion = (selectedFood?.type as? MealFoodSource)?.amount ?: 1f
            // For example, 200 per serving at portion 1.5 gives 300.
            caloriesPerServing * portion
        } else {
            // An unpicked recipe shows one serving.
            caloriesPerServing
        }


        // title!! and idGroup!! throw when the recipe lacks either. Unlike the other builders, the
        // meal id is the recipe id, which is what the selection check above compares against.
        val mealFood = MealFood(idMealFood = mealWithAmounts.recipeFood.idRecipeFood, title = mealWithAmounts.recipeFood.title!!,
            idGroup = mealWithAmounts.recipeFood.idGroup!!
        )

        // Ingredient amounts keep their recipe amount ids and counts, while the other builders use
        // id 0.
        val listTotalAmountMealFood = mealWithAmounts.amounts.map { recipeWithFood ->
            TotalAmountMealFood(
                AmountMealFood(
                    idAmountMealFood = recipeWithFood.amountRecipeFood.idAmountRecipeFood,
                    unitBuy = recipeWithFood.amountRecipeFood.unitBuy,
                    numberBuy = recipeWithFood.amountRecipeFood.numberBuy,
                    idFood = recipeWithFood.amountRecipeFood.idFood
                ),
                food = recipeWithFood.food,
            )
        }

        val mealWithAmounts = MealWithAmounts(mealFood, listTotalAmountMealFood)

        // portion
        var strPortion = ""
        // The portion travels as the row's view type, so the row records which portion its
        // calories were scaled by.
        val resultNumberBy = MealFoodSource(amount = portion)

        // toInt truncates, so portion 2.75 gives a whole part of 2.
        val quantity = portion.toInt()
        // When the portion is below 1, its whole part is 0 and only the fraction text is shown.
        run {
            val denominator = portion - quantity

            // The fraction is rounded to hundredths and converted to Float in the same way as the
            // reference values below. Equal hundredths therefore compare exactly equal: a third of
            // a portion, 0.3333, becomes 33 and then 0.33.
            val formattedDecimalPart = ((denominator * 100).roundToInt() / 100.0).toFloat()

            // The reference fractions work out to 0.25, 0.33 (33.33 rounds to 33), 0.5, 0.67
            // (66.67 rounds to 67) and 0.75.
            val xthPart = (25f.roundToInt() / 100.0).toFloat()
            val xsdPart = (33.3333333f.roundToInt() / 100.0).toFloat()
            val xPart = (50f.roundToInt() / 100.0).toFloat()
            val xrdPart = (66.6666666f.roundToInt() / 100.0).toFloat()
            val xnd = (75f.roundToInt() / 100.0).toFloat()

            // A whole-number portion leaves the fraction text empty, except that a portion of 0
            // shows "0".
            if (formattedDecimalPart == 0f) {
                if (quantity == 0) strPortion = "0"
            } else if (formattedDecimalPart == xthPart) {
                strPortion = context.getString(R.string.one_quarter)
            } else if (formattedDecimalPart == xsdPart) {
                strPortion = context.getString(R.string.one_third)
            } else if (formattedDecimalPart == xPart) {
                strPortion = context.getString(R.string.one_half)
            } else if (formattedDecimalPart == xrdPart) {
                strPortion = context.getString(R.string.two_third)
            } else if (formattedDecimalPart == xnd) {
                strPortion = context.getString(R.string.three_quarter)
            } else if (quantity == 0) {
                // A fraction with no label shows "0" only when the whole part is 0. Otherwise it
                // is dropped, so portion 1.4 reads as "1 ".
                strPortion = "0"
            }
            // The whole part is placed before the fraction text. Portion 1.5 gives "1 " plus the
            // half text, 2.0 gives "2 " with a trailing space, and 0.5 gives the half text alone.
            strPortion = if (quantity != 0) "$quantity $strPortion" else strPortion
        }

        return SelectedFood(
            mealWithAmounts = mealWithAmounts,
            viewType = resultNumberBy,
            calories = rs,
            isSelected = isSelected,
            nameQuery = nameQuery,
            description = context.getString(R.string.portion_food_item, strPortion),
            caloriesText = context.getString(R.string.calories_food_item, UnitConverter.formatFloat(rs))
        )
    }

    /**
     * Builds a row for one food. A food created as a recipe is returned as a recipe row when the
     * repository finds that recipe. Otherwise, including a recipe that is not found, it becomes a
     * single-food row, using the amount from an earlier pick of this food when there is one.
     */
    suspend fun buildFoodItem(food: Food, listFoodSelectedV2: MutableList<SelectedFood>, nameQuery: String): SelectedFood {
        val amounts = mutableListOf<TotalAmountMealFood>()
        // The first amount of each pick is kept whole, not just its id, so a picked food's unit
        // and count can be reused below.
        listFoodSelectedV2.forEach { selectedFood ->
            selectedFood.mealWithAmounts.let {
                val food = it.amounts.firstOrNull()
                food?.let { amounts.add(it) }
            }
        }
        if (food.createType == CreateFoodType.Recipe) {
            // The food id is a string. toLong throws NumberFormatException when it is not numeric.
            recipeFoodRepository.recipeFoodDataSource.getRecipeFoodById(food.id.toLong())?.let {
                return buildRecipeItem(it, listFoodSelectedV2, nameQuery)
            }
        }
        val idFoodListSelected = amounts.map {
            it.food.id
        }.distinct()

        val isSelected: Boolean = food.id in idFoodListSelected

        var calories = 0.0f
        // !! throws when the food has no unit named like its unitRecent.
        val unit = food.units.find { it.second == food.unitRecent.second }!!
        var unitBuy = food.unitRecent
        val quantity = unitBuy.first
        val caloriePerOneGram = (food.calories ?: 0f) / 100
        calories = quantity * caloriePerOneGram
        // The default count is the recent amount divided by the unit size. For example, unitRecent
        // 240 with a unit of size 120 gives 2.
        var numberBuy = quantity / unit.first
        // For a picked food, the unit, count and calories are taken from the first picked entry
        // for that food. Each value falls back to the unitRecent-based value when the entry lacks
        // it.
        val caloriesSelectedItem = if (isSelected) {
            val selectedFood = amounts.find { it.food.id == food.id }
            unitBuy = selectedFood?.amountMealFood?.unitBuy?: unitBuy
            numberBuy = amounts.find { it.food.id == food.id }?.amountMealFood?.numberBuy?: numberBuy
            calories = amounts.find { it.food.id == food.id }?.amountMealFood?.unitBuy?.let {
                ((food.calories ?: 0f) / 100) * it.first
            } ?: calories
            calories
        } else calories

        // The meal id and group id are 0, and name!! throws for a nameless food.
        val mealFood = MealFood(idMealFood = 0, title = food.name!!, idGroup = 0)

        val listTotalAmountMealFood = listOf(TotalAmountMealFood(
            AmountMealFood(idAmountMealFood = 0, unitBuy = unitBuy,  numberBuy = numberBuy, idFood = food.id),
            food
        ))

        val mealWithAmounts = MealWithAmounts(mealFood, listTotalAmountMealFood)

        // Gram units show only the formatted count. Other units show the count as a whole part
        // plus fraction text, followed by the unit name and its amount.
        val desc = if (unitBuy.second == "g") {
            context.getString(
                R.string.mealgram_food_item,
                UnitConverter.formatFloat(numberBuy),
            )
        } else {
            // whole part followed by the matching fraction text
            val wholePart = numberBuy.toInt()
            val wholeText = if (wholePart == 0) "" else "$wholePart "
            val decimalPart = (((numberBuy - wholePart) * 100).roundToInt() / 100.0).toFloat()
            // The fraction text starts as "0", so a count with whole part 0 and no matching
            // fraction shows "0". For example, 0 gives "0", 3.0 gives "3 ", 0.75 gives the
            // three-quarter text, and 2.1 gives "2 ".
            var fractionText = "0"
            if (decimalPart == 0f) {
                if (wholePart != 0) fractionText = ""
            } else if (decimalPart == (25f.roundToInt() / 100.0).toFloat()) {
                fractionText = context.getString(R.string.one_quarter)
            } else if (decimalPart == (33.3333333f.roundToInt() / 100.0).toFloat()) {
                fractionText = context.getString(R.string.one_third)
            } else if (decimalPart == (50f.roundToInt() / 100.0).toFloat()) {
                fractionText = context.getString(R.string.one_half)
            } else if (decimalPart == (66.6666666f.roundToInt() / 100.0).toFloat()) {
                fractionText = context.getString(R.string.two_third)
            } else if (decimalPart == (75f.roundToInt() / 100.0).toFloat()) {
                fractionText = context.getString(R.string.three_quarter)
            } else if (wholePart != 0) {
                fractionText = ""
            }
            context.getString(R.string.mealgram_food_name_item,
                "$wholeText$fractionText",
                unitBuy.second,
                UnitConverter.formatFloat(unitBuy.first)
            )
        }

        // mealgramDesc holds the amount text only for non-gram units; for grams it is empty.
        return SelectedFood(
            mealWithAmounts = mealWithAmounts,
            viewType = FoodItemType,
            calories = caloriesSelectedItem.toFloat(),
            isSelected = isSelected,
            nameQuery = nameQuery,
            description = desc,
            caloriesText = context.getString(R.string.calories_food_item, UnitConverter.formatFloat(caloriesSelectedItem.toFloat())
            ),
            mealgramDesc = (if (unitBuy.second != "g") context.getString(R.string.mealgram_food_item,
            UnitConverter.formatFloat(unitBuy.first)
            ) else ""))
    }

    /**
     * Expands a meal into one food row per amount, and each row is selected by its own food id.
     * Every row copies the stored unitBuy and numberBuy, uses id 0, has a null nameQuery, and gets
     * calories equal to unitBuy.first times calories per 100.
     */
    fun buildAmountItems(mealWithAmounts: MealWithAmounts, listFoodSelectedV2: MutableList<SelectedFood>): ArrayList<SelectedFood> {
        val idFoodListSelected = mutableListOf<String>()
        listFoodSelectedV2.forEach { selectedFood ->
            val idFood = selectedFood.mealWithAmounts.amounts.firstOrNull()?.food?.id
            idFood?.let {
                idFoodListSelected.add(it)
            }

        }
        val idFoodListSelectedDistinct = idFoodListSelected.distinct()

        return mealWithAmounts.amounts.map { amountAndFood ->
            val isSelected = amountAndFood.food.id in idFoodListSelectedDistinct
            val unitBuy = amountAndFood.amountMealFood.unitBuy
            val numberBuy = amountAndFood.amountMealFood.numberBuy
            val calories = (amountAndFood.food.calories?: 0f)/ 100
            val calo = unitBuy.first * calories

            val mealFood = MealFood(idMealFood = 0, title = amountAndFood.food.name!!, idGroup = 0)

            val listTotalAmountMealFood = listOf(TotalAmountMealFood(
                AmountMealFood(idAmountMealFood = 0, unitBuy = unitBuy,  numberBuy = numberBuy, idFood = amountAndFood.food.id),
                amountAndFood.food
            ))

            val mealWithAmounts = MealWithAmounts(mealFood, listTotalAmountMealFood)

            val desc = if (unitBuy.second == "g") {
                context.getString(
                    R.string.mealgram_food_item,
                    UnitConverter.formatFloat(numberBuy),
                )
            } else {
                // whole part followed by the matching fraction text
                val wholePart = numberBuy.toInt()
                val wholeText = if (wholePart == 0) "" else "$wholePart "
                val decimalPart = (((numberBuy - wholePart) * 100).roundToInt() / 100.0).toFloat()
                // These branches give the same results as the fraction rules in buildFoodItem,
                // written with an explicit else.
                var fractionText = "0"
                if (decimalPart == 0f) {
                    if (wholePart != 0) fractionText = ""
                } else if (decimalPart == (25f.roundToInt() / 100.0).toFloat()) {
                    fractionText = context.getString(R.string.one_quarter)
                } else if (decimalPart == (33.3333333f.roundToInt() / 100.0).toFloat()) {
                    fractionText = context.getString(R.string.one_third)
                } else if (decimalPart == (50f.roundToInt() / 100.0).toFloat()) {
                    fractionText = context.getString(R.string.one_half)
                } else if (decimalPart == (66.6666666f.roundToInt() / 100.0).toFloat()) {
                    fractionText = context.getString(R.string.two_third)
                } else if (decimalPart == (75f.roundToInt() / 100.0).toFloat()) {
                    fractionText = context.getString(R.string.three_quarter)
                } else if (wholePart == 0) {
                    fractionText = "0"
                } else {
                    fractionText = ""
                }
                context.getString(
                    R.string.mealgram_food_name_item,
                    "$wholeText$fractionText",
                    unitBuy.second,
                    UnitConverter.formatFloat(unitBuy.first)
                )
            }

            SelectedFood(
                mealWithAmounts = mealWithAmounts,
                viewType = FoodItemType,
                calories = calo,
                isSelected = isSelected,
                nameQuery = null,
                description = desc,
                caloriesText = context.getString(R.string.calories_food_item, UnitConverter.formatFloat(calo)
                ),
                mealgramDesc = (if (unitBuy.second != "g") context.getString(R.string.mealgram_food_item,
                    UnitConverter.formatFloat(unitBuy.first)
                ) else ""))
        } as ArrayList
    }

    /**
     * Picks a region code from the app language first, then from the network country. The possible
     * results are us, br, fr, id, ja and ko.
     */
    fun getCountryCode(): String {
        val language = LocaleContextWrapper.getCurrentLanguage(false)?.languageCode

        // The app language wins over the network, so a French app language returns "fr" wherever
        // the device is. A null or unlisted language falls through to the network check.
        when (language) {
            "en" -> return "us"
            "pt" -> return "br"
            "fr" -> return "fr"
            "in" -> return "id"
            "ja" -> return "ja"
            "ko" -> return "ko"
        }

        // Any exception while reading the network country is printed and replaced by an empty
        // string.
        val tmp = try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.networkCountryIso
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        val countryCodes = listOf("us", "br", "fr", "id", "ja", "ko")

        // The code is lowercased only for this check. An empty or unsupported network country
        // gives "us".
        // Japan and Korea network countries map to the same codes as their languages.
        return when (tmp.lowercase(Locale.getDefault())) {
            "jp" -> "ja"
            "kr" -> "ko"
            in countryCodes -> tmp
            else -> "us"
        }
    }
}
