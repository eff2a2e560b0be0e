/*
 * Turns a meal's chosen foods and selected recipes into one list of purchase entries and saves it
 * through the view model. Plain foods pass through with their recorded amount once NaN entries are
 * dropped. Recipes with a nonzero id become a new Food whose nutrients are summed from their
 * ingredients; other selections reuse their first ingredient's food. Every entry gets the current
 * time and the given mode, and the list is written in one call keyed by timestamp and mode.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import java.util.Calendar.getInstance as currentCalendar
import kotlinx.coroutines.CoroutineScope

internal class MealFoodsSaver(
    private val owner: AddFoodViewModel,
    private val timestamp: Long,
    private val mode: LanmeTix,
    private val mealFoods: List<TotalAmountMealFood>,
    private val recipeSelections: List<SelectedFood>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read as a property whose value is invoked once, at the end, with the combined list.
        val upsertListAmountFood = owner.upsertListAmountFood
        val recipeRepository = owner.recipeFoodRepository
        // Entries whose amount or purchase count is NaN never reach storage: (NaN, "g") is
        // dropped, while (150f, "g") is kept unchanged.
        val mealTemps = mealFoods
            .filter { !it.amountMealFood.unitBuy.first.isNaN() && !it.amountMealFood.numberBuy.isNaN() }
            .map {
                // dateBuy is the moment of saving, not the meal's timestamp.
                AmountFoodTemp(
                    unitBuy = it.amountMealFood.unitBuy,
                    dateBuy = currentCalendar().timeInMillis,
                    lanmeTix = mode,
                    food = it.food,
                )
            }
        // Each selection yields exactly one entry measured in servings from its MealFoodSource;
        // the cast throws ClassCastException if the type is anything else.
        val recipeTemps = recipeSelections.map { selection ->
            val source = selection.type as MealFoodSource
            val mealWithAmounts = selection.mealWithAmounts
            when {
                // A nonzero id is looked up in the recipe repository; a zero id falls to the else
                // branch, where first() throws on an empty ingredient list.
                mealWithAmounts.mealFood.idMealFood != 0L -> {
                    val details = recipeRepository.recipeFoodDataSource.getRecipeFoodById(
                        mealWithAmounts.mealFood.idMealFood
                    )
                    // Nutrients are given per 100 g of each ingredient and split over the recipe's servings
                    val serving = details?.recipeFood?.serving ?: 1f
                    // For example, 200 g at 50 kcal per 100 g plus 100 g at 300 kcal per 100 g
                    // gives 100 + 300 = 400 kcal; with 4 servings the Food carries 100 kcal. A
                    // null nutrient counts as 0.
                    AmountFoodTemp(
                        unitBuy = Pair(source.amount, "servings"),
                        dateBuy = currentCalendar().timeInMillis,
                        lanmeTix = mode,
                        food =Food(
                            id = mealWithAmounts.mealFood.idMealFood.toString(),
                            idQuery = 0,
                            urlImage = null,
                            name = mealWithAmounts.mealFood.title,
                            idGroup = mealWithAmounts.mealFood.idGroup,
                            calories = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.calories ?: 0f) }.toFloat() / serving,
                            fat = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.fat ?: 0f) }.toFloat() / serving,
                            protein = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.protein ?: 0f) }.toFloat() / serving,
                            carbohydrate = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.carbohydrate ?: 0f) }.toFloat() / serving,
                            fiber = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.fiber ?: 0f) }.toFloat() / serving,
                            cholesterol = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.cholesterol ?: 0f) }.toFloat() / serving,
                            calcium = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.calcium ?: 0f) }.toFloat() / serving,
                            ironFe = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.ironFe ?: 0f) }.toFloat() / serving,
                            potassiumK = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.potassiumK ?: 0f) }.toFloat() / serving,
                            vitaminARAE = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.vitaminARAE ?: 0f) }.toFloat() / serving,
                            vitaminC = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.vitaminC ?: 0f) }.toFloat() / serving,
                            vitaminE = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.vitaminE ?: 0f) }.toFloat() / serving,
                            sodium = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.sodium ?: 0f) }.toFloat() / serving,
                            zincZn = mealWithAmounts.amounts.sumOf { it.amountMealFood.unitBuy.first.toDouble() / 100 * (it.food.zincZn ?: 0f) }.toFloat() / serving,
                            units = listOf(source.amount to "servings"),
                            unitRecent = source.amount to "servings",
                            isFavourite = false,
                            timeBuyRecent = null,
                            numberBuy = 0,
                            createType = CreateFoodType.Recipe,
                        ),
                    )
                }

                else -> AmountFoodTemp(
                    unitBuy = Pair(source.amount, "servings"),
                    dateBuy = currentCalendar().timeInMillis,
                    lanmeTix = mode,
                    food = mealWithAmounts.amounts.first().food,
                )
            }
        }
        // Plain foods come first, then recipes in selection order.
        val request = mealTemps + recipeTemps
        // The batch is stored under the caller's timestamp and mode, while each entry keeps the
        // save time as its dateBuy.
        upsertListAmountFood(timestamp, mode, request)
    }
}
