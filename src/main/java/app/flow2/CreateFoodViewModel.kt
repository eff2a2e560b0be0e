/*
 * Holds a create-food form as one MutableStateFlow per field and derives read-only flows from
 * them. onEvent is the only entry point for user events. Each update event writes one field,
 * ResetFoodEvent saves through FoodSaver and then clears every field, and CancelFoodEvent runs
 * ErrorMessageEmitter. filteredGroupsFlow keeps the repository groups of the current country and
 * turns each into an unselected group item. isValidFlow combines the five required fields, and
 * uiEffects and toastEvents carry one-off effects outward.
 */
package app.flow2

import kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.MealFoodItemBuilder
import repository.AllRepository
import app.calories2.LocalRecipeFoodRepository
import app.meal.NutrientPercentCalculator as FoodStore
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.collections.emptyList
import app.notification2.UnitConverter
import app.selection.ui.SelectedFood as CreateFoodToast
import app.flow2.CancelFoodAction as CancelFoodEvent
import app.flow2.UpdateCalories as UpdateCaloriesEvent
import app.flow2.UpdateFat as UpdateFatEvent
import app.flow2.UpdateCarb as UpdateCarbsEvent
import app.flow2.UpdateProtein as UpdateProteinEvent
import app.flow2.UpdateFiber as UpdateFiberEvent
import app.flow2.UpdateSodium as UpdateSodiumEvent
import app.flow2.UpdateCholesterol as UpdateCholesterolEvent
import app.flow2.UpdateVitaminA as UpdateVitaminAEvent
import app.flow2.UpdateVitaminC as UpdateVitaminCEvent
import app.flow2.UpdateVitaminE as UpdateVitaminEEvent
// The option page's calcium, iron and potassium rows feed the inputs FoodSaver passes in their
// places (NutrientPercentCalculator.save names each place).
import app.flow2.UpdateCalcium as UpdateSaturatedFatEvent
import app.flow2.UpdateIron as UpdateTransFatEvent
import app.flow2.UpdatePotassium as UpdateSugarEvent

/**
 * The view model reads groups from allRepository and does not use createFoodUC itself; it only
 * keeps it as a public property.
 */
open class CreateFoodViewModel(
    application: Application,
    allRepository: AllRepository,
    val createFoodUC: FoodStore,
    recipeFoodRepository: LocalRecipeFoodRepository
) : MealFoodItemBuilder(application, recipeFoodRepository) {
    /**
     * User Create Food input states
     */
    val nameInput = MutableStateFlow("")
    /**
     * Null means no group is chosen yet; isValidFlow stays false while it is null, and
     * ResetFoodEvent sets it back to null.
     */
    val topicInput = MutableStateFlow<GroupFoodSelected.Mix?>(null)
    val topicFlow = topicInput.asStateFlow()

    /**
     * Groups from every country, unfiltered. The filter below reads getCountryCode() each time the
     * repository emits, so a changed code shows only on the repository's next emission.
     */
    val groupsFlow = allRepository.groupsWithFood

    // Groups of the current country, then mapped to selectable items
    val filteredGroupsFlow = allRepository.groupsWithFood
        .map { list -> list.filter { it.groupFood.country.equals(getCountryCode(), ignoreCase = true) } }
        .stateIn(viewModelScope, Eagerly, emptyList())
        .map { list ->
            list.mapNotNull {
                // mapNotNull drops any group for which createMix yields null, and every item
                // starts unselected (false). Both stateIn steps use Eagerly, so the chain collects
                // from view model creation whether or not a screen observes it.
                GroupFoodSelected.Mix.createMix(context, it.groupFood.id, it.groupFood.rootGroup, false)
            }
        }
        .stateIn(viewModelScope, Eagerly, emptyList())

    /**
     * This field is required: a blank value, for example spaces only, keeps isValidFlow false.
     */
    val servingNameInput = MutableStateFlow("")
    val servingNameFlow = servingNameInput.asStateFlow()

    /**
     * The weight must be strictly above 0.0 to pass validation, so the default 0.0 counts as
     * invalid.
     */
    val weightInput = MutableStateFlow(0.0)
    /**
     * mapLatest drops formatting of a stale weight when a newer one arrives. The label is empty
     * until the first value is formatted. It is kept up eagerly: FoodSaver reads its value, and no
     * screen collects it.
     */
    val weightLabelFlow = weightInput
        .mapLatest { UnitConverter.parseAndFormat(it.toString()) }
        .stateIn(viewModelScope, Eagerly, "")

    /**
     * Calories must also be above 0.0. The nutrient inputs after it are optional and stay 0.0
     * unless an event sets them.
     */
    val caloriesInput = MutableStateFlow(0.0)
    val fatInput = MutableStateFlow(0.0)
    val carbsInput = MutableStateFlow(0.0)
    val proteinInput = MutableStateFlow(0.0)
    val fiberInput = MutableStateFlow(0.0)
    val sugarInput = MutableStateFlow(0.0)
    val sodiumInput = MutableStateFlow(0.0)
    val cholesterolInput = MutableStateFlow(0.0)
    val saturatedFatInput = MutableStateFlow(0.0)
    val transFatInput = MutableStateFlow(0.0)
    /**
     * UpdateVitaminUpdateEvent sets this field; as onEvent shows, the vitamin A, C and E events
     * set the next three fields, in that order.
     */
    val vitaminInput = MutableStateFlow(0.0)
    val mineralInput = MutableStateFlow(0.0)
    val ironInput = MutableStateFlow(0.0)
    val calciumInput = MutableStateFlow(0.0)

    /**
     * Form validation
     */
    val isValidFlow = combine(
        nameInput,
        topicFlow,
        servingNameFlow,
        weightInput,
        caloriesInput,
    ) { arr ->
        (arr[0] as String).isNotBlank() && arr[1] != null && (arr[2] as String).isNotBlank() && arr[3] as Double > 0.0 && arr[4] as Double > 0.0
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Effects
     */
    val uiEffects = MutableSharedFlow<CreateFoodEffect>()
    /**
     * Like uiEffects, this flow has no replay and no buffer: emit suspends until the current
     * subscribers take the value, and a value emitted while nothing subscribes is lost.
     */
    val toastEvents = MutableSharedFlow<CreateFoodToast>()

    /**
     * Each branch launches a coroutine only to call emit, which on a MutableStateFlow sets the
     * value without suspending. A value equal to the current one is not emitted again, so sending
     * the same name twice does not wake isValidFlow collectors a second time.
     */
    fun onEvent(event: CreateFoodEvent) {
        when (event) {
            is UpdateNameFood -> viewModelScope.launch { nameInput.emit(event.name) }
            is UpdateServingName -> viewModelScope.launch { servingNameInput.emit(event.servingName) }
            is UpdateTopicFood -> viewModelScope.launch { topicInput.emit(event.groupFood) }
            is UpdateServingSize -> viewModelScope.launch { weightInput.emit(event.value) }

            is UpdateCaloriesEvent -> viewModelScope.launch { caloriesInput.emit(event.value) }
            is UpdateFatEvent -> viewModelScope.launch { fatInput.emit(event.value) }
            is UpdateCarbsEvent -> viewModelScope.launch { carbsInput.emit(event.value) }
            is UpdateProteinEvent -> viewModelScope.launch { proteinInput.emit(event.value) }
            is UpdateFiberEvent -> viewModelScope.launch { fiberInput.emit(event.value) }
            is UpdateSugarEvent -> viewModelScope.launch { sugarInput.emit(event.value) }
            is UpdateSodiumEvent -> viewModelScope.launch { sodiumInput.emit(event.value) }
            is UpdateCholesterolEvent -> viewModelScope.launch { cholesterolInput.emit(event.value) }
            is UpdateSaturatedFatEvent -> viewModelScope.launch { saturatedFatInput.emit(event.value) }
            is UpdateTransFatEvent -> viewModelScope.launch { transFatInput.emit(event.value) }
            is UpdateVitaminUpdateEvent -> viewModelScope.launch { vitaminInput.emit(event.value) }

            is UpdateVitaminAEvent -> viewModelScope.launch { mineralInput.emit(event.value) }
            is UpdateVitaminCEvent -> viewModelScope.launch { ironInput.emit(event.value) }
            is UpdateVitaminEEvent -> viewModelScope.launch { calciumInput.emit(event.value) }

            // The food is saved first; then these fields are cleared one after another, so combined
            // collectors may briefly see some fields cleared and others not.
            ResetFoodEvent -> viewModelScope.launch {
                // FoodSaver finishes before any field is cleared, so it reads the user's values.
                // If it throws, the clearing below is skipped and the form keeps its input.
                FoodSaver(this@CreateFoodViewModel)()
                nameInput.emit("")
                topicInput.emit(null)
                servingNameInput.emit("")
                // Setting 0.0 makes weightLabelFlow format "0.0" again instead of going back to
                // its empty start value.
                weightInput.emit(0.0)
                caloriesInput.emit(0.0)
                fatInput.emit(0.0)
                carbsInput.emit(0.0)
                proteinInput.emit(0.0)
                fiberInput.emit(0.0)
                sugarInput.emit(0.0)
                sodiumInput.emit(0.0)
                cholesterolInput.emit(0.0)
                saturatedFatInput.emit(0.0)
                transFatInput.emit(0.0)
                vitaminInput.emit(0.0)
                mineralInput.emit(0.0)
                ironInput.emit(0.0)
                calciumInput.emit(0.0)
            }
            // The first page is checked; a valid one emits null, which opens the second page.
            CancelFoodEvent -> viewModelScope.launch { ErrorMessageEmitter(this@CreateFoodViewModel)() }
        }
    }
}
