/*
 * Turns stored foods, saved meals, recipes and logged meal totals into FoodSelected rows for a
 * food picker. Each row carries a MealWithAmounts payload, an item kind, a calorie figure,
 * localized amount and kcal labels, and an isAdded flag. Every converter compares the candidate
 * against the current selection list passed in, by food id or, for recipes, by meal-food id.
 * Calories follow one rule throughout: the value per 100 of the base measure times the amount in
 * that measure. A generic list converter dispatches on runtime type, and a country-code getter and
 * a case-insensitive text highlighter complete the ViewModel.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.base

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import b8.CaloriesItemKind
import b8.EmptyAmount
import app.selection.ui.SelectedFood as FoodSelected
import b8.MealItemKind
import b8.ServingsAmount
import com.android.ntduc.baseui.BaseViewModel
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import ej.totalAmount
import h7.RecipeFoodDataSource
import i4.DateFormatter
import jb.format
import q7.RecipeFoodRepository
import app.locale.LocaleContextWrapper
import java.util.Calendar
import java.util.Locale

/**
 * Shared base for food-list ViewModels. The repository is used only on the recipe path of the Food
 * converter, where it is cast to RecipeFoodDataSource, so any other RecipeFoodRepository
 * implementation throws ClassCastException there.
 */
open class BaseFoodFragmentVM(
    application: Application,
    private val recipeFoodRepository: RecipeFoodRepository

) : BaseViewModel(application) {

    /**
     * Suspends only for the recipe lookup. If the food is a recipe but no stored recipe is found,
     * it falls through and is converted like a plain food.
     */
    suspend fun Food.convertItemToFoodSelectedV2(
        listFoodSelectedV2: List<FoodSelected>, title: String?
    ): FoodSelected {
        // First amount of each selected row; rows whose amounts list is empty are skipped.
        val list = listFoodSelectedV2.mapNotNull {
            it.mealWithAmounts.amounts.firstOrNull()
        }
        val id = this.createType

        // A food created as a recipe is shown as its whole recipe, so the result comes from the
        // RecipeWithAmounts converter and carries ServingsAmount instead of EmptyAmount.
        if (id == CreateFoodType.Recipe) {
            (recipeFoodRepository as RecipeFoodDataSource).recipeFoodDao.getRecipeWithAmounts(this.id.toLong())
                ?.let { recipeWithAmounts ->
                    return recipeWithAmounts.convertItemToFoodSelectedV2(
                        listFoodSelectedV2, title
                    )
                }

        }
        // The food counts as added when any selected row's first amount refers to the same food
        // id.
        val isAdded = list.map { it.food.id }.distinct().contains(this.id)
        val unitRecentBase = this.unitRecent
        // unitRecent holds an amount in the base measure and a unit name. Dividing by the base
        // size of the units entry with that name gives the count of that unit: unitRecent (150,
        // "cup") with entry (100, "cup") gives 1.5. If no entry has that name, !! throws.
        var numberBuy = unitRecentBase.first / this.units.firstOrNull { item ->
            item.second == unitRecentBase.second
        }!!.first
        val nutritionBase = 100f
        // Calories are stored per 100 of the base measure, so 250 per 100 with unitRecent.first 80
        // gives 250 / 100 * 80 = 200.
        val calories_pre = kotlin.run {
            val calories =
                ((this.calories ?: 0f) / nutritionBase) * (unitRecentBase.first)  // giá trị calories ứng với unit được chọn trên UI
            calories
        }
        var unitBuy = unitRecentBase

        var calories = calories_pre

        // An existing selection wins: its unit, count and calories replace the defaults derived
        // from unitRecent, so the row repeats what was already chosen for this food. Each field
        // falls back on its own when the selected row has no amount.
        if (isAdded) {
            unitBuy = list.firstOrNull { it.food.id == this.id }?.amountMealFood?.unitBuy
                ?: unitRecentBase

            numberBuy = list.firstOrNull { it.food.id == this.id }?.amountMealFood?.numberBuy
                ?: numberBuy

            // Recalculated from the base amount of the selected unitBuy, not from numberBuy.
            calories = list.firstOrNull { it.food.id == this.id }?.amountMealFood?.unitBuy?.let {
                ((this.calories ?: 0f) / nutritionBase) * it.first
            } ?: calories
        }

        // Wraps the single food in a meal and amount with id 0, so every kind of row exposes the
        // same MealWithAmounts shape.
        val amounts = MealWithAmounts(
            MealFood(idMealFood = 0L, name = this.name, numberGroup = 0),
            listOf(
                TotalAmountMealFood(
                    AmountMealFood(
                        idAmountMealFood = 0L,
                        unitBuy = unitBuy,
                        numberBuy = numberBuy,
                        idFood = this.id
                    ),
                    this
                )
            )
        )

        // Amount label: grams directly, other units as whole part plus a fraction symbol
        val listTotal = if (unitBuy.second == "g") {
            getContext().getString(R.string.s_g, numberBuy.format())
        } else {
            val wholePart = numberBuy.toInt()
            val wholeText = if (wholePart == 0) "" else "$wholePart "
            // The fraction is rounded to two decimals and matched exactly against the same
            // rounding of the quarters and thirds. Example: numberBuy 1.5 gives wholeText "1 " and
            // fraction 0.5, shown with unicode_1_2. 2.0 gives "2 " alone. 0.2 matches no case and,
            // with no whole part, shows "0".
            val fraction = (Math.round((numberBuy - wholePart) * nutritionBase) / 100.0).toFloat()
            val fractionText = when (fraction) {
                0f -> if (wholePart != 0) "" else "0"
                (Math.round(25f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_4)
                (Math.round(33.333336f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_3)
                (Math.round(50f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_2)
                (Math.round(66.66667f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_2_3)
                (Math.round(75f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_3_4)
                else -> if (wholePart != 0) "" else "0"
            }
            // Fills the label with the count text, the unit name and that unit's base amount.
            getContext().getString(
                R.string.s_s_s_g,
                wholeText + fractionText,
                unitBuy.second,
                unitBuy.first.format()
            )
        }

        val calories_suf = getContext().getString(
            R.string.s_kcal,
            calories.format()
        )

        // Non-gram rows also show the base amount of the chosen unit; gram rows leave it empty.
        val caloriesOfAmount = if (unitBuy.second == "g") {
            ""
        } else {
            getContext().getString(R.string.s_g, unitBuy.first.format())
        }
        // EmptyAmount marks a plain food row; the other converters use ServingsAmount,
        // MealItemKind or CaloriesItemKind.
        return FoodSelected(
            mealWithAmounts = amounts,
            itemKind = EmptyAmount,
            calories = calories,
            isAdded = isAdded,
            title = title,
            amounts = listTotal,
            calories_suf = calories_suf,
            caloriesOfAmount = caloriesOfAmount,
        )
    }

    /**
     * Picks a code from the app language first and from the network country second. Example:
     * language "pt" returns "br" without consulting telephony, while an unlisted language such as
     * "de" falls through to the network check.
     */
    val countryCode: String
        get() {
            LocaleContextWrapper.getCurrentLanguage(false)?.let {
                when (it.languageCode) {
                    "en" -> {
                        return "us"
                    }

                    "pt" -> {
                        return "br"
                    }

                    "fr" -> {
                        return "fr"
                    }

                    "in" -> {
                        return "id"
                    }

                    "ja" -> {
                        return "ja"
                    }

                    "ko" -> {
                        return "ko"
                    }
                }
            }
            // Any exception from the telephony lookup yields an empty string, which matches
            // nothing below and ends as "us".
            val countryCodeValue = try {
                (getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The accepted codes. Anything else, including an empty network code, becomes "us".
            val list = listOf(
                "us",
                "br",
                "fr",
                "id",
                "ja",
                "ko",
            )
            // Only a lowercased copy is compared; the code is returned in whatever case the
            // telephony service gave. Japan and Korea map to the same codes as their languages.
            return when (countryCodeValue.lowercase(Locale.getDefault())) {
                "jp" -> "ja"
                "kr" -> "ko"
                in list -> countryCodeValue
                else -> "us"
            }
        }

    /**
     * Expands a meal into one row per food. Each row keeps its stored unitBuy and numberBuy rather
     * than the food's unitRecent, and only the first row gets the title. Because isAdded is
     * checked per food, some rows of a meal can be marked added while others are not.
     */
    fun MealWithAmounts.convertItemToListFoodSelectedV2(
        listFoodSelectedV2: List<FoodSelected>, title: String?
    ): List<FoodSelected> {
        // Ids of the foods already selected, taken from each row's first amount.
        val list =
            listFoodSelectedV2.mapNotNull {
                it.mealWithAmounts.amounts.firstOrNull()?.food?.id
            }.distinct()
        return this.amounts.mapIndexed { index, totalAmountMealFood ->
            // check if
            // ListFoodSelectedV2 already added item above
            val isAdded = list.contains(totalAmountMealFood.food.id)


            val unitBuy = totalAmountMealFood.amountMealFood.unitBuy
            val numberBuy = totalAmountMealFood.amountMealFood.numberBuy
            val nutritionBase = 100f

            // Uses the stored unit's base amount: 52 per 100 with unitBuy.first 180 gives 93.6.
            val calories =
                ((totalAmountMealFood.food.calories ?: 0f) / nutritionBase) *
                        unitBuy.first

            val totalMealFoodWithUnitBuyAndUnitRecent =
                MealWithAmounts(
                    MealFood(idMealFood = 0L, name = totalAmountMealFood.food.name, numberGroup = 0),
                    listOf(
                        TotalAmountMealFood(
                            AmountMealFood(
                                idAmountMealFood = 0L,
                                unitBuy = unitBuy,
                                numberBuy = numberBuy,
                                idFood = totalAmountMealFood.food.id
                            ),
                            totalAmountMealFood.food
                        )
                    )
                )

            // Amount label: grams directly, other units as whole part plus a fraction symbol
            val listTotal = if (unitBuy.second == "g") {
                getContext().getString(R.string.s_g, numberBuy.format())
            } else {
                val wholePart = numberBuy.toInt()
                val wholeText = if (wholePart == 0) "" else "$wholePart "
                val fraction = (Math.round((numberBuy - wholePart) * nutritionBase) / 100.0).toFloat()
                val fractionText = when (fraction) {
                    0f -> if (wholePart != 0) "" else "0"
                    (Math.round(25f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_4)
                    (Math.round(33.333336f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_3)
                    (Math.round(50f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_2)
                    (Math.round(66.66667f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_2_3)
                    (Math.round(75f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_3_4)
                    else -> if (wholePart != 0) "" else "0"
                }
                getContext().getString(
                    R.string.s_s_s_g,
                    wholeText + fractionText,
                    unitBuy.second,
                    unitBuy.first.format()
                )
            }

            val calories_suf = getContext().getString(
                R.string.s_kcal,
                calories.format()
            )

            // Same rule as caloriesOfAmount in the Food converter: empty for grams, otherwise the
            // unit's base amount.
            val caloriesOfOneServing = kotlin.run {
                if (unitBuy.second != "g") {
                    getContext().getString(R.string.s_g, unitBuy.first.format())
                } else {
                    ""
                }
            }
            FoodSelected(
                mealWithAmounts = totalMealFoodWithUnitBuyAndUnitRecent,
                itemKind = EmptyAmount,
                calories = calories,
                isAdded = isAdded,
                title = if (index == 0) title else null,
                amounts = listTotal,
                calories_suf = calories_suf,
                caloriesOfAmount = caloriesOfOneServing,
            )
        }
    }

    /**
     * Collapses a whole meal into one MealItemKind row that keeps the meal itself as its payload.
     */
    fun MealWithAmounts.convertItemToFoodSelectedV2(
        listFoodSelectedV2: List<FoodSelected>, title: String?
    ): FoodSelected {
        val list =
            listFoodSelectedV2.mapNotNull {
                it.mealWithAmounts.amounts.firstOrNull()?.food?.id
            }.distinct()

        // The meal is added only when every one of its foods is already selected. An empty meal
        // counts as added, because all() on an empty list is true.
        val isAdded = this.amounts.map { it.food.id }.all { list.contains(it) }

        // Totals use each food's unitRecent amount, not the unitBuy stored in the meal. Example:
        // 200 at 50 per 100 plus 30 at 400 per 100 gives 100 + 120 = 220.
        val totalCalories = this.amounts.map { it.food }.sumOf {
            it.unitRecent.first.toDouble() * ((it.calories ?: 0f) / 100)
        }.toFloat()

        // The amount label is the food names, separated by commas.
        val listTotal = this.amounts.joinToString(", ") { it.food.name }

        val calories_suf = getContext().getString(
            R.string.s_kcal,
            totalCalories.format()
        )
        return FoodSelected(
            mealWithAmounts = this,
            itemKind = MealItemKind,
            calories = totalCalories,
            isAdded = isAdded,
            title = title,
            amounts = listTotal,
            calories_suf = calories_suf,
        )
    }

    /**
     * Builds one ServingsAmount row for a recipe; its calories are the per-serving value times the
     * chosen servings.
     */
    fun RecipeWithAmounts.convertItemToFoodSelectedV2(
        listFoodSelectedV2: List<FoodSelected>, title: String?
    ): FoodSelected {
        // Recipe rows are matched on the meal-food id, which this converter sets to the recipe id
        // below, not on food ids.
        val isAdded =
            listFoodSelectedV2.any { it.mealWithAmounts.mealFood.idMealFood == this.recipeFood.idRecipeFood }

        // Sums ingredient calories and divides by the recipe's serving count. Example: 200 at 150
        // per 100 plus 100 at 50 per 100 gives 350; with 2 servings that is 175 per serving.
        var calories = kotlin.run {
            var calories = 0.0
            this.amounts.forEach {
                calories += it.amountRecipeFood.unitBuy.first.toDouble() / 100 * (it.food.calories ?: 0f)
            }
            calories.toFloat() / this.recipeFood.serving
        }
        var serving = 1f

        if (isAdded) {
            // Reuses the serving count of the matching selected row. If that row's itemKind is not
            // a ServingsAmount, the count stays at 1.
            serving =
                (listFoodSelectedV2.firstOrNull { it.mealWithAmounts.mealFood.idMealFood == this.recipeFood.idRecipeFood }?.itemKind as? ServingsAmount)?.value
                    ?: serving
            // Scales the per-serving calories, so 175 with 1.5 servings gives 262.5.
            calories *= serving
        }

        // idMealFood carries the recipe id, which lets later calls detect the recipe as added.
        // Ingredient amount ids are kept as stored.
        val totalMealFoodWithUnitBuyAndUnitRecent =
            MealWithAmounts(
                MealFood(
                    idMealFood = this.recipeFood.idRecipeFood,
                    name = this.recipeFood.title,
                    numberGroup = this.recipeFood.idGroup
                ),
                this.amounts.map {
                    TotalAmountMealFood(
                        AmountMealFood(
                            idAmountMealFood = it.amountRecipeFood.idAmountRecipeFood,
                            unitBuy = it.amountRecipeFood.unitBuy,
                            numberBuy = it.amountRecipeFood.numberBuy,
                            idFood = it.amountRecipeFood.idFood
                        ),
                        it.food
                    )
                }
            )

        // Servings label: whole part plus a fraction symbol, empty below one serving
        val wholeServing = serving.toInt()
        // Counts below one serving leave the text empty, so 0.5 servings show no number.
        var servingText = ""
        if (wholeServing != 0) {
            // Example: serving 1.5 gives "1 " followed by unicode_1_2. 2.0 gives "2 " with nothing
            // after it. 1.2 matches no fraction and shows "1 ".
            val fraction = (Math.round((serving - wholeServing) * 100) / 100.0).toFloat()
            servingText = when (fraction) {
                0f -> if (wholeServing == 0) "0" else ""
                (Math.round(25f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_4)
                (Math.round(33.333336f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_3)
                (Math.round(50f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_1_2)
                (Math.round(66.66667f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_2_3)
                (Math.round(75f) / 100.0).toFloat() -> getContext().getString(R.string.unicode_3_4)
                else -> if (wholeServing == 0) "0" else ""
            }
            servingText = "$wholeServing $servingText"
        }

        val listTotal = getContext().getString(
            R.string.s_servings,
            servingText
        )

        val calories_suf = getContext().getString(
            R.string.s_kcal,
            calories.format()
        )
        // This ServingsAmount is the value the isAdded branch reads back on the next conversion.
        return FoodSelected(
            mealWithAmounts = totalMealFoodWithUnitBuyAndUnitRecent,
            itemKind = ServingsAmount(serving),
            calories = calories,
            isAdded = isAdded,
            title = title,
            amounts = listTotal,
            calories_suf = calories_suf,
        )
    }

    /**
     * Turns one logged meal on one date into a CaloriesItemKind row, titled with the meal name and
     * the day.
     */
    fun CaloriesEachMealWithFood.convertItemToFoodSelectedV2(
        listFoodSelectedV2: List<FoodSelected>, title: String?
    ): FoodSelected {
        val list = listFoodSelectedV2.mapNotNull { it.mealWithAmounts.amounts.firstOrNull()?.food?.id }.distinct()

        // All three snack kinds share the afternoon-snack label.
        val nameMealTitle = when (meal) {
            is LanmeTix.Breakfast -> getContext().getString(R.string.tracker_food_breakfast)
            is LanmeTix.Lunch -> getContext().getString(R.string.tracker_food_lunch)
            is LanmeTix.Dinner -> getContext().getString(R.string.tracker_food_dinner)
            is LanmeTix.AfternoonSnack, is LanmeTix.BreakfastSnack, is LanmeTix.EveningSnack ->
                getContext().getString(R.string.tracker_food_afternoon_snack)
        }
        val timeStamp = this.date
        val calendarNow = Calendar.getInstance()
        calendarNow.timeInMillis = timeStamp
        // Today and yesterday get words; older dates use dd/MM/yyyy. The yesterday test adds one
        // day to the timestamp and checks whether that falls today.
        val nameDateTitle = if (DateUtils.isToday(calendarNow.time.time)) {
            getContext().getString(R.string.common_sliding_tab_today)
        } else if (DateUtils.isToday(calendarNow.time.time + DateUtils.DAY_IN_MILLIS)) {
            getContext().getString(R.string.system_general_option_yesterday)
        } else {
            DateFormatter.formatDate(timeStamp, "dd/MM/yyyy")
        }

        val mealTitle = "$nameMealTitle ($nameDateTitle)"

        val totalMealFoodWithUnitBuyAndUnitRecent =
            MealWithAmounts(
                MealFood(idMealFood = 0L, name = mealTitle, numberGroup = 0),
                this.listTotalAmountFood.map {
                    // totalAmount is in the base measure. Dividing by the size of the unit whose
                    // name matches unitBuy gives the count: 300 with a unit of size 150 gives 2.
                    val totalAmount = it.totalAmount.toFloat()
                    val pair = it.food.units.firstOrNull { item ->
                        item.second == it.amountFood.unitBuy.second
                    }
                    // Entries whose unit name is missing from units are left out of the payload.
                    pair?.let { p ->
                        TotalAmountMealFood(
                            AmountMealFood(
                                idAmountMealFood = 0L,
                                unitBuy = it.amountFood.unitBuy,
                                numberBuy = totalAmount / p.first,
                                idFood = it.food.id
                            ),
                            it.food
                        )
                    }
                }.mapNotNull { it }
            )


        // The meal is added only when every logged food is selected; an empty log counts as added.
        val isAdded = this.listTotalAmountFood.map { it.food.id }.all { list.contains(it) }

        // Summed over the full logged list, including entries left out of the payload above.
        val totalCalories = this.listTotalAmountFood.sumOf {
            it.totalAmount.toFloat().toDouble() * ((it.food.calories ?: 0f) / 100)
        }


        val listTotal = this.listTotalAmountFood.joinToString(", ") { it.food.name }

        // Here the Double is turned into a string before format is applied, while the other
        // converters format a Float.
        val totalCaloriesFormat = getContext().getString(
            R.string.s_kcal,
            totalCalories.toString().format()
        )

        return FoodSelected(
            mealWithAmounts = totalMealFoodWithUnitBuyAndUnitRecent,
            itemKind = CaloriesItemKind,
            calories = totalCalories.toFloat(),
            isAdded = isAdded,
            title = title,
            amounts = listTotal,
            calories_suf = totalCaloriesFormat,
        )
    }

    /**
     * Converts a mixed list in order, dispatching on each element's runtime type and dropping
     * elements of any other type. The title goes to index 0 only, so if that element is of another
     * type, no row carries the title.
     */
    suspend inline fun <T> List<T>.convertToFoodSelectedV2(
        listFoodSelectedV2: List<FoodSelected>, title: String?
    ): List<FoodSelected> =
        this.mapIndexed { index, item ->
            when (item) {
                is Food -> item.convertItemToFoodSelectedV2(
                    listFoodSelectedV2, title = if (index == 0) title else null
                )

                is MealWithAmounts -> item.convertItemToFoodSelectedV2(
                    listFoodSelectedV2, title = if (index == 0) title else null
                )

                is RecipeWithAmounts -> item.convertItemToFoodSelectedV2(
                    listFoodSelectedV2, title = if (index == 0) title else null
                )

                is CaloriesEachMealWithFood -> item.convertItemToFoodSelectedV2(
                    listFoodSelectedV2, title = if (index == 0) title else null
                )

                else -> null
            }
        }.mapNotNull { it }

    /**
     * Set color string with color resource
     */
    fun String.highlightTextPart(textToHighlight: String, @ColorInt color: Int):
            SpannableString {
        // Source String where search text needs to be highlighted
        val spannable = SpannableString(this)
        // array for storing starting index
        val indexes = ArrayList<Int>()

        // calling indexOf method to get indexes
        // of search String in source String
        if (textToHighlight.isNotEmpty()) {
            // The search ignores case and restarts after the end of each match, so matches never
            // overlap. "Apple apple pie" with "apple" finds 0 and 6; "aaa" with "aa" finds only 0.
            var index = this.indexOf(
                textToHighlight,
                startIndex = 0,
                ignoreCase = true
            )
            while (index != -1) {
                indexes.add(index)
                index =
                    this.indexOf(
                        textToHighlight,
                        startIndex = index + textToHighlight.length,
                        ignoreCase = true
                    )
            }
        }

        // loop to change color of substring indexes
        if (indexes.isNotEmpty()) {
            for (startIndex in indexes) {
                // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted right after a match also
                // takes the color, while text inserted before it does not.
                val endIndex = startIndex + textToHighlight.length
                //to change the color of substrings
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        // With an empty search text or no match, the string comes back with no spans.
        return spannable
    }
}
