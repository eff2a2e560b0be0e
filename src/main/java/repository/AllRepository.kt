package repository

import android.content.Context
import androidx.room.CoroutinesRoom
import app.calories2.FoodPageViewModel
import app.calories2.SearchFoodPageLoader
import app.calories2.MenuPageLoader
import app.network.FoodApiClient
import com.google.gson.Gson
import data.dao.FoodRepository as LocalFoodRepository
import app.food.data.FoodRepository as RemoteFoodRepository
import kotlinx.coroutines.launch
import androidx.room.RoomSQLiteQuery
import app.callables.CaloriesDailyUpdateBlock
import app.calories2.CaloriesDailyRepository
import app.calories2.DailyCalorieTotal
import app.calories2.DailyCaloriesMerge
import budget.BudgetTransform
import app.calories2.DailyCarbohydrateTotal
import app.calories2.DailyFatTotal
import app.calories2.DailyProteinTotal
import app.calories2.LocalWaterRepository
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import userinfo.save.UserInfoManager
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import app.data.food.MealFoodQuery
import java.util.concurrent.Callable

/**
 * The state the screens share: the selected day and what was eaten and drunk on it, against the
 * profile in effect that day. Every flow follows dateSelected (the start of a day, in millis) and
 * the tables underneath, and is null until its first value is read.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AllRepository(
    val caloriesDailyRepository: CaloriesDailyRepository,
    val localWaterRepository: LocalWaterRepository,
    val userInfoRepository: UserInfoManager,
) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val dateSelected = MutableStateFlow(AppUtils.startOfToday().timeInMillis)

    /**
     * The day's budget row with every food logged to it. A day without a budget row is an empty day
     * with the budget and meals of the profile in effect that day; null while there is no profile.
     */
    val caloriesDailySelected: StateFlow<CaloriesDailyWithFood?> = combine(
        dateSelected.flatMapLatest { caloriesDailyRepository.localCaloriesDailyDataSource.caloriesDailyDao.flowCaloriesDailyWithFood(it) },
        dateSelected, userInfoRepository.userInfoFlow,
    ) { day, date, users ->
        val user = users.filter { it.date <= date }.maxByOrNull { it.date } ?: users.minByOrNull { it.date }
        day ?: user?.let {
            val meals = UserInfoUtils.getMealDaily(it.belvoTo.id).map { (mode, share) -> LanmeTix[mode + 1, share.toFloat()] }
            DailyCaloriesMerge()(emptyList(), date, UserInfoUtils.getEnergyExpenditure(it.tallCurrent, it.weightCurrent, it.age, it.gender.id), BudgetTransform(null, null, 0)(it), meals)
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    val caloriesBudgetSelected: StateFlow<Int?> = caloriesDailySelected
        .map { it?.caloriesDaily?.caloriesBudget }
        .stateIn(scope, SharingStarted.Eagerly, null)

    val caloriesUsedSelected: StateFlow<Double?> = caloriesDailySelected
        .map { DailyCalorieTotal()(it) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    val carbUsedSelected: StateFlow<Double?> = caloriesDailySelected
        .map { DailyCarbohydrateTotal()(it) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    val proteinUsedSelected: StateFlow<Double?> = caloriesDailySelected
        .map { DailyProteinTotal()(it) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    val fatUsedSelected: StateFlow<Double?> = caloriesDailySelected
        .map { DailyFatTotal()(it) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * One entry per meal the day lists, each with its share of the budget and its foods.
     */
    val mealDailySelected: StateFlow<List<CaloriesEachMealWithFood>?> = caloriesDailySelected
        .map { it?.toListCaloriesEachMealWithFood() }
        .stateIn(scope, SharingStarted.Eagerly, null)

    val waterSelected: StateFlow<List<Water>?> = dateSelected
        .flatMapLatest {
            localWaterRepository.localWaterDataSource.waterDao.flowWaterBetween(it, it + TimeUnit.DAYS.toMillis(1))
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * The profile in effect on the selected day: the latest row dated on or before it, or the
     * earliest row when the day comes before every row.
     */
    val userSelected: StateFlow<UserInfo?> = combine(userInfoRepository.userInfoFlow, dateSelected) { users, date ->
        users.filter { it.date <= date }.maxByOrNull { it.date } ?: users.minByOrNull { it.date }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    val weightGoalSelected: StateFlow<Double?> = userSelected
        .map { it?.weightGoal }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Millilitres a day for the current weight.
     */
    val waterBudgetSelected: StateFlow<Int?> = userSelected
        .map { it?.let { user -> UserInfoUtils.calculateWater(user.weightCurrent) } }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Protein, carbohydrate and fat for the day's budget and the user's goal, as percentages
     * (0 to 2) and grams (3 to 5).
     */
    val pcf: StateFlow<DoubleArray?> = combine(caloriesBudgetSelected, userSelected) { budget, user ->
        if (budget == null || user == null) null
        else UserInfoUtils.getPcfPercentages(budget.toDouble(), user.belvoTo.id)
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /** The activity levels a profile can take, in the order the onboarding pages list them. */
    val activityFlow: StateFlow<List<UserActivity>> = MutableStateFlow(
        listOf(UserActivity.Sedentary, UserActivity.SomewhatActive, UserActivity.Active, UserActivity.VeryActive)
    )

    /** The weight goals a profile can take: lose, keep, gain. */
    val belvoToFlow: StateFlow<List<UserBelvoTo>> = MutableStateFlow(
        listOf(UserBelvoTo.weightLoss, UserBelvoTo.weightMaintain, UserBelvoTo.weightGain)
    )

    /** The genders a profile can take (onboarding style 2's first page). */
    val genderOptions: StateFlow<List<UserGender>> = MutableStateFlow(listOf(UserGender.male, UserGender.female))

    /** The diet types a profile can take, in the order the diet page lists them. */
    val dietTypeOptions: StateFlow<List<UserDietType>> = MutableStateFlow(
        listOf(UserDietType.Normal, UserDietType.Vegetarian, UserDietType.Vegan, UserDietType.LowCarb, UserDietType.Intermittent, UserDietType.Other)
    )

    /** Preset targets a page may offer; the tree lists none, so the list is empty. */
    val targetOptions: StateFlow<List<String>> = MutableStateFlow(emptyList())

    /**
     * Every day that has a budget row, with its foods, oldest first; empty until the first read.
     */
    val caloriesDailyListFlow: StateFlow<List<CaloriesDailyWithFood>> = caloriesDailyRepository
        .localCaloriesDailyDataSource.caloriesDailyDao.flowAllCaloriesDailyWithFood()
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Every profile row, one for each day the profile was changed on.
     */
    val userInfoFlow: StateFlow<List<UserInfo>> = userInfoRepository.userInfoFlow

    /**
     * The latest profile row: the body metrics the profile screens start from.
     */
    val bodyMetricsFlow: StateFlow<UserInfo?> = userInfoRepository.userInfoFlow
        .map { users -> users.maxByOrNull { it.date } }
        .stateIn(scope, SharingStarted.Eagerly, null)


    /**
     * The profile in effect today, by the same rule as userSelected.
     */
    val userToday: StateFlow<UserInfo?> = userInfoRepository.userInfoFlow
        .map { users ->
            val today = AppUtils.startOfToday().timeInMillis
            users.filter { it.date <= today }.maxByOrNull { it.date } ?: users.minByOrNull { it.date }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Today's calorie budget is worked out from today's profile.
     */
    val caloriesToday: StateFlow<UserInfo?> get() = userToday

    /**
     * Today's water budget is worked out from today's profile.
     */
    val waterToday: StateFlow<UserInfo?> get() = userToday

    /**
     * The meal the add-food screens log to (breakfast until a screen picks another).
     */
    val lanmeTixSelected = MutableStateFlow<LanmeTix>(LanmeTix[1])

    /**
     * The calorie budget of the selected meal on the selected day (0 while the day has no budget
     * row for that meal).
     */
    val caloriesBudgetEachMealSelected: StateFlow<Int> = combine(mealDailySelected, lanmeTixSelected) { meals, lanmeTix ->
        meals?.firstOrNull { it.meal.mode == lanmeTix.mode }?.caloriesBudget ?: 0
    }.stateIn(scope, SharingStarted.Eagerly, 0)

    /**
     * The stored foods the add-food lists show: server and user foods, without the ingredients
     * (Material) and the recipes. These lists query the Food table only while a screen collects
     * them.
     */
    val localFoods: StateFlow<List<Food>> = caloriesDailyRepository.localCaloriesDailyDataSource.foodDao
        .flowLocalFoods()
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Foods logged before, the most often logged first.
     */
    val listFoodWithFrequent: StateFlow<List<Food>> = localFoods
        .map { foods -> foods.filter { it.numberBuy > 0 }.sortedByDescending { it.numberBuy } }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Foods logged before, the last logged first.
     */
    val listFoodWithRecent: StateFlow<List<Food>> = localFoods
        .map { foods -> foods.filter { it.timeBuyRecent != null }.sortedByDescending { it.timeBuyRecent } }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Foods marked favourite.
     */
    val listFoodWithFavourite: StateFlow<List<Food>> = localFoods
        .map { foods -> foods.filter { it.isFavourite } }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Every stored food group with its foods, read again whenever Food or GroupFood changes; the
     * create screens offer the groups as topics.
     */
    @Suppress("UNCHECKED_CAST")
    val groupsWithFood: StateFlow<List<GroupWithFood>> = caloriesDailyRepository.localCaloriesDailyDataSource.amountFoodDao.database.foodGroupDao()
        .let { dao -> CoroutinesRoom.createFlow(dao.database, true, arrayOf("Food", "GroupFood"), CaloriesDailyUpdateBlock(8, dao, RoomSQLiteQuery.acquire("SELECT * FROM GroupFood", 0))) }
        .map { it as List<GroupWithFood> }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Foods the user made, by hand or from a scan.
     */
    val listFoodCreate: StateFlow<List<Food>> = localFoods
        .map { foods -> foods.filter { it.createType == CreateFoodType.Normal || it.createType == CreateFoodType.ScanAI } }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The meals the user made (create meal), each with its foods, read again whenever a meal or a
     * food changes; the add-food list offers them under "My foods" and to the search.
     */
    val mealWithAmounts: StateFlow<List<MealWithAmounts>> = caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.database.mealFoodDao()
        .let { dao -> CoroutinesRoom.createFlow(dao.database, false, arrayOf("MealFood", "MealFoodAndAmountCrossRef", "AmountMealFood", "Food"), Callable { MealFoodQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM MealFood", 0), 0).readAll() }) }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Whether any food was ever logged (AmountFood has a row); the add-food tutorial is offered
     * only before that.
     */
    suspend fun hasFoods(): Boolean = caloriesDailyRepository.localCaloriesDailyDataSource.amountFoodDao.hasAmountFood()

    /**
     * The drink the add-water dialog suggests, in millilitres, for today's weight; null until
     * there is a profile.
     */
    val waterDrinkFlow: StateFlow<Int?> = userToday
        .map { it?.let { user -> UserInfoUtils.calculateWaterDrink(user.weightCurrent) } }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * The stored foods of the add-food lists, by name.
     */
    val sortedFoodsFlow: StateFlow<List<Food>> = localFoods
        .map { foods -> foods.sortedBy { it.name } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Every food group of the menus (all countries) with its stored foods; the add-food lists keep
     * those of the user's country.
     */
    val foods: StateFlow<List<GroupWithFood>> = caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.database
        .foodGroupDao().flowGroupsWithFood()
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The menu's food groups in which the user logged a food before, the group of the last logged
     * food first (the add-food list's "other" groups).
     */
    val recentFoods: StateFlow<List<GroupWithFood>> = foods
        .map { groups ->
            groups.filter { group -> group.listFood.any { it.timeBuyRecent != null } }
                .sortedByDescending { group -> group.listFood.maxOf { it.timeBuyRecent ?: 0L } }
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The meals the selected day is planned with (null while the day has no budget row); a food
     * can be logged only to one of them.
     */
    val mealFoodsState: StateFlow<List<LanmeTix>?> = caloriesDailySelected
        .map { it?.caloriesDaily?.meals }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * The place of the selected meal among the day's meals; null while the day lacks that meal.
     */
    val mealIdState: StateFlow<Int?> = combine(mealFoodsState, lanmeTixSelected) { meals, lanmeTix ->
        meals?.indexOfFirst { it.mode == lanmeTix.mode }?.takeIf { it >= 0 }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * The keyword of the food search; blank while nothing is searched.
     */
    val queryState = MutableStateFlow("")

    /**
     * The stored foods whose name holds the keyword (empty for a blank keyword); the server's
     * results land in the Food table and show up here.
     */
    val queryResultState: StateFlow<List<Food>> = queryState
        .flatMapLatest { keyword ->
            if (keyword.isBlank()) flowOf(emptyList())
            else caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.flowSearchLocalFoods(keyword.trim())
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * True while a search or a page of foods is being fetched from the server.
     */
    val queryStatusState = MutableStateFlow(false)

    /**
     * The food server's loader over the app's food tables (menus, pages of foods, searches); the
     * graph gives the way to build it (withServer), and it is built on first use.
     */
    var dataSource: FoodPageViewModel
        get() = server ?: serverFactory().also { server = it }
        set(value) {
            server = value
        }

    private var server: FoodPageViewModel? = null

    var serverFactory: () -> FoodPageViewModel = { throw IllegalStateException("no food server") }

    /**
     * Fetches the next page of the server's foods for [keyword] into the Food table, where the
     * stored-food searches find them; queryStatusState is true meanwhile.
     */
    fun search(keyword: String) {
        scope.launch {
            queryStatusState.value = true
            try {
                SearchFoodPageLoader(this, dataSource, keyword)
            } finally {
                queryStatusState.value = false
            }
        }
    }

    /**
     * The stored food groups of the country menus, and of the other regions' menus (country
     * other_<code>); the add-food list's reload fetches a menu while its list is empty.
     */
    val countriesFlow: StateFlow<List<GroupWithFood>> = foods
        .map { groups -> groups.filterNot { it.groupFood.country.startsWith("other_", ignoreCase = true) } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    val regionsFlow: StateFlow<List<GroupWithFood>> = foods
        .map { groups -> groups.filter { it.groupFood.country.startsWith("other_", ignoreCase = true) } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Fetches from the server the first page of foods of each country-menu group that has no
     * stored food yet, so the list's groups show their first foods.
     */
    suspend fun fetchAllFilteredGroupsWithFirst6Foods() {
        for (group in countriesFlow.value.filter { it.listFood.isEmpty() }) {
            MenuPageLoader(dataSource, group.groupFood.id, emptyList())()
        }
    }

    /**
     * The food group open in the list (its menu id); null for none.
     */
    val groupSelected = MutableStateFlow<Int?>(null)

    /**
     * The stored foods of the open group, paged in from the server.
     */
    val remoteFoodsState: StateFlow<List<Food>> = combine(localFoods, groupSelected) { foods, group ->
        if (group == null) emptyList() else foods.filter { it.idGroup == group }
    }.stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The last page of the open group fetched from the server (0 before the first).
     */
    val remotePageState = MutableStateFlow(0)

    /**
     * The recipes the user made (CreateFoodType.Recipe rows of Food).
     */
    val recipesState: StateFlow<List<Food>> = caloriesDailyRepository.localCaloriesDailyDataSource.foodDao
        .flowFoodsOfType(CreateFoodType.Recipe.id)
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The unit names the stored foods can be measured in, each once, in order of first use.
     */
    val unitsFlow: StateFlow<List<String>> = localFoods
        .map { foods -> foods.flatMap { food -> food.units.map { it.second } }.distinct() }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Adds the selected meal to the meals of the day starting at [timeInMillis], as logging a food
     * to it does (the day's meal row, no food yet).
     */
    suspend fun addFood(timeInMillis: Long) {
        caloriesDailyRepository.addFoodsToDate(timeInMillis, lanmeTixSelected.value, emptyList())
    }

    // --- Meal page (my meals, J15): the selected meal of the selected day ---

    /**
     * The meal the meal page shows; the same selection the add-food screens log to.
     */
    val lanmeTixFlow: MutableStateFlow<LanmeTix> get() = lanmeTixSelected

    val lanmeTixState: MutableStateFlow<LanmeTix> get() = lanmeTixSelected

    /**
     * The meals the selected day lists; the meal page offers a tab for each.
     */
    val foodsByCreatorFlow: StateFlow<List<CaloriesEachMealWithFood>?> get() = mealDailySelected

    /**
     * The selected meal of the selected day with its foods; null while the day does not list it.
     */
    val selectedDayFoodsFlow: StateFlow<CaloriesEachMealWithFood?> = combine(mealDailySelected, lanmeTixSelected) { meals, lanmeTix ->
        meals?.firstOrNull { it.meal.mode == lanmeTix.mode }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * The sum of one nutrient over the selected meal's foods: recipes count per serving, other
     * foods per 100 units of amount (as the daily totals do). A missing value counts as 0.
     */
    private fun mealNutrient(nutrient: (Food) -> Float?): StateFlow<Double?> = selectedDayFoodsFlow
        .map { meal ->
            meal?.listTotalAmountFood?.sumOf { item ->
                val value = nutrient(item.food) ?: 0f
                if (item.food.createType == CreateFoodType.Recipe) item.amount.toDouble() * value
                else (value * item.amount / 100).toDouble()
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /** The selected meal's calorie budget. */
    val selectedDayLunchFlow: StateFlow<Int?> = selectedDayFoodsFlow
        .map { it?.caloriesBudget }
        .stateIn(scope, SharingStarted.Eagerly, null)

    private val mealCalories: StateFlow<Double?> = mealNutrient { it.calories }

    /** Calories eaten in the selected meal, rounded. */
    val selectedDayBreakfastFlow: StateFlow<Int?> = mealCalories
        .map { it?.roundToInt() }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /** Calories eaten over the selected meal's budget (0 or less while within it). */
    val selectedDayDinnerFlow: StateFlow<Int?> = combine(mealCalories, selectedDayLunchFlow) { used, budget ->
        if (used == null || budget == null) null else used.roundToInt() - budget
    }.stateIn(scope, SharingStarted.Eagerly, null)

    val selectedDaySnacksFlow: StateFlow<Double?> = mealNutrient { it.carbohydrate }
    val selectedDayTotalFlow: StateFlow<Double?> = mealNutrient { it.protein }
    val selectedDayProteinFlow: StateFlow<Double?> = mealNutrient { it.fat }
    val selectedDayFatFlow: StateFlow<Double?> = mealNutrient { it.cholesterol }
    val selectedDayCarbsFlow: StateFlow<Double?> = mealNutrient { it.sodium }
    val selectedDayFiberFlow: StateFlow<Double?> = mealNutrient { it.fiber }
    val selectedDaySugarFlow: StateFlow<Double?> = mealNutrient { it.vitaminARAE }
    val selectedDaySodiumFlow: StateFlow<Double?> = mealNutrient { it.vitaminC }
    val selectedDayWaterFlow: StateFlow<Double?> = mealNutrient { it.vitaminE }
    val selectedDayMealsFlow: StateFlow<Double?> = mealNutrient { it.calcium }
    val selectedDayStatsFlow: StateFlow<Double?> = mealNutrient { it.ironFe }
    val selectedDayHistoryFlow: StateFlow<Double?> = mealNutrient { it.potassiumK }
    val selectedDayGoalFlow: StateFlow<Double?> = mealNutrient { it.zincZn }

    /** The delete screen's names for the selected meal with its foods and the selected meal. */
    val selectedMealCalories: StateFlow<CaloriesEachMealWithFood?> get() = selectedDayFoodsFlow
    val selectedLanmeTix: MutableStateFlow<LanmeTix> get() = lanmeTixSelected
    // --- end of meal page ---

    companion object {
        /**
         * Gives [repository] its food server loader: the app database's food tables and the
         * server at the app's base-URL setting.
         */
        @JvmStatic
        fun withServer(repository: AllRepository, context: Context): AllRepository {
            repository.serverFactory = {
                val database = repository.caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.database
                FoodPageViewModel(
                    context,
                    LocalFoodRepository(context, database.foodGroupDao(), database.foodDao(), Gson()),
                    RemoteFoodRepository(context, FoodApiClient.create(context))
                )
            }
            return repository
        }
    }
}
