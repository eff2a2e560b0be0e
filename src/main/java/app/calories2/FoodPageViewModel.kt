/*
 * Holds the food page's data as hot StateFlows, along with its debounced background loads. The
 * init block starts every flow eagerly in one IO scope with a SupervisorJob, so each flow collects
 * from construction and one failed child does not cancel the others. Each flow shows an empty list
 * until its first emission. The menu page counter is stored in Hawk per day. Menu loads go through
 * the remote repository after a one-second debounce on the main looper.
 */
package app.calories2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.orhanobut.hawk.Hawk
import data.dao.FoodRepository
import data.dao.MaterialFoodLoader
import app.food.data.FoodRepository as RemoteFoodRepository
import app.data.food.FoodQueryCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import mapping.FlowMapper

class FoodPageViewModel(
    private val context: Context,
    val localGroupFoodDataSource: FoodRepository,
    val remoteGroupFoodDataSource: RemoteFoodRepository
) {

    val scope: CoroutineScope
    private val mainHandler = Handler(Looper.getMainLooper())
    val groupFoodsState: StateFlow<List<*>>
    val foodListState: StateFlow<List<*>>
    val recipesState: StateFlow<List<*>>
    val topRecipesState: StateFlow<List<*>>
    private var searchQuery: String? = null
    private var foodJob: Deferred<*>? = null
    private var recipeJob: Deferred<*>? = null
    private var menuJob: Deferred<*>? = null
    private var selectedPage: Int? = null
    private var dailyLabel: String? = null
    private var dailyJob: Deferred<*>? = null
    private var weeklyLabel: String? = null
    private var weeklyJob: Deferred<*>? = null
    private var monthlyJob: Deferred<*>? = null
    val menuFoodsState: StateFlow<List<*>>
    private val pageHandler = Handler(Looper.getMainLooper())
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val menuHandler = Handler(Looper.getMainLooper())
    private val debounceHandler = Handler(Looper.getMainLooper())
    private val resultHandler = Handler(Looper.getMainLooper())

    /**
     * The load of the open group's next page of foods, the group it is for, and the handler that
     * debounces it (the add-food list's end asks for it).
     */
    var groupJob: Deferred<*>? = null
    var groupRequestId: Int? = null
    val groupHandler = Handler(Looper.getMainLooper())

    /**
     * The loads of the country's menu and of the other regions' menu (data.CountryRunnable), the
     * country each is for, and the handlers that debounce them (the add-food list's reload).
     */
    var countriesJob: Deferred<*>? = null
    var countriesRequest: String? = null
    val countriesHandler = Handler(Looper.getMainLooper())
    var areasJob: Deferred<*>? = null
    var areasRequest: String? = null
    val areasHandler = Handler(Looper.getMainLooper())

    init {
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // The group list is produced by MaterialFoodLoader on Dispatchers.Default, which emits
        // into this flow.
        this.groupFoodsState = flow { MaterialFoodLoader(localGroupFoodDataSource).load(this) }
            .flowOn(Dispatchers.Default)
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
        val foodDao = localGroupFoodDataSource.foodDao
        // Room re-runs this query whenever the Food table changes. Rows with createType 3 or 4 are
        // left out.
        this.foodListState = CoroutinesRoom.createFlow(
            foodDao.database,
            false,
            arrayOf("Food"),
            FoodQueryCallable(
                foodDao,
                RoomSQLiteQuery.acquire(
                    "SELECT * FROM Food WHERE createType != 3 AND createType != 4",
                    0
                ),
                3
            )
        ).stateIn(scope, SharingStarted.Eagerly, emptyList<Any?>()) as StateFlow<List<*>>
        // recipesState and menuFoodsState map the same group-food source and differ only in the
        // mode passed to FlowMapper.
        this.recipesState = FlowMapper(localGroupFoodDataSource.observeGroupFoods(), 1)
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
        // topRecipesState is derived from recipesState. mapLatest drops an unfinished mapping when
        // a newer recipe list arrives.
        this.topRecipesState = recipesState.mapLatest(TopRecipesMapper(2, null))
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
        this.menuFoodsState = FlowMapper(localGroupFoodDataSource.observeGroupFoods(), 2)
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    fun saveFoodPageInMenu(day: Int) {
        // Increments the stored page for the day. A day with no entry reads as 1, so the first
        // call stores 2.
        Hawk.put("KEY_PAGE_FOOD_IN_MENU_$day", loadFoodPageInMenu(day) + 1)
    }

    fun loadFoodPageInMenu(day: Int): Int {
        // Keys are per day, so day 3 uses KEY_PAGE_FOOD_IN_MENU_3.
        return Hawk.get("KEY_PAGE_FOOD_IN_MENU_$day", 1)
    }

    /** Starts a menu load one second after the last call, unless a load is still running. */
    fun scheduleMenuUpdate(listIdMenu: List<Int?>) {
        // An empty list, or one whose first element is null, returns without scheduling anything.
        listIdMenu.firstOrNull() ?: return
        // While a load is active, the call is ignored. Otherwise any pending post is cleared, so
        // calls within one second collapse into a single load that uses the last list.
        if (menuJob?.isActive != true) {
            debounceHandler.removeCallbacksAndMessages(null)
            debounceHandler.postDelayed({
                menuJob = scope.async(Dispatchers.IO) {
                    remoteGroupFoodDataSource.getListIdByListName(listIdMenu = listIdMenu)
                }
            }, 1000L)
        }
    }
}
