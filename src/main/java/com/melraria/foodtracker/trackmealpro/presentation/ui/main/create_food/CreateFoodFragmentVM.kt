/*
 * Holds the create-food form state, with one MutableStateFlow per field, from name and topic
 * through serving and each nutrient. onEvent routes every change event to handleTopicChanged or
 * handleFoodEvent. enableNext watches the required fields to gate the next step. SaveFood passes
 * the field flows to runFoodAction, and CancelFood passes them to createFoodAction. Errors and
 * success go out on shared flows, and the topic list is derived from the repository's group-food
 * stream.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFoodFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AllRepository
import j8.CalciumChanged
import j8.CarbChanged
import j8.CaloriesChanged
import j8.CholesterolChanged
import j8.CreateFoodEvent
import j8.FatChanged
import j8.FiberChanged
import j8.IronChanged
import j8.NameChanged
import j8.PotassiumChanged
import j8.ProteinChanged
import j8.SaveFood
import j8.CancelFood
import j8.ServingNameChanged
import j8.ServingSizeChanged
import j8.SodiumChanged
import j8.TopicChanged
import j8.VitaminAChanged
import j8.VitaminCChanged
import j8.VitaminEChanged
import r7.CreateFoodUC
import q7.RecipeFoodRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Declared open so it can be subclassed. recipeFoodRepository is handed to the base class and also
 * kept as a private property.
 */
@HiltViewModel
open class CreateFoodFragmentVM @Inject constructor(
    application: Application,
    allRepository: AllRepository,
    val createFoodUC: CreateFoodUC,
    private val recipeFoodRepository: RecipeFoodRepository
) : BaseFoodFragmentVM(application,recipeFoodRepository){

    /**
     * The name starts as an empty string and the topic as null. enableNext counts a blank name and
     * a null topic as incomplete.
     */
    val _nameFood = MutableStateFlow<String?>("")
    val _topicFood = MutableStateFlow<String?>(null)

    val topicFood = _topicFood.asStateFlow()

    /**
     * Exposed straight from the repository without transformation.
     */
    val listUnitGroupFoodMix = allRepository.unitGroupFoodMix

    /**
     * Drops the last element of the repository list. Eagerly starts collecting when the ViewModel
     * is created, with an empty list as the initial value, so listTopic always has input.
     */
    private val _listGroupFoodMix = allRepository.groupFoodMix.map { a ->
            return@map a.dropLast(1)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Drops one more trailing element, so two are removed from the repository list in total. The
     * result starts with a placeholder group named TypeFoodMix.EMPTY_GROUP, followed by the first
     * GroupFood of each remaining inner list. For example, if the repository emits 5 groups, 4
     * remain after _listGroupFoodMix, 3 after this drop, and listTopic holds 4 entries.
     */
    val listTopic = _listGroupFoodMix.map { a ->
        val aa = a.dropLast(1)
        val emptyRawGroupFood = GroupFood(
            id = null,
            nameGroupFood = TypeFoodMix.EMPTY_GROUP.name,
            nameSubGroupFood = "",
            description = "",
            imgUrl = ""
        )
        val allTopicGroup = mutableListOf<GroupFood>()
        allTopicGroup.add(emptyRawGroupFood)
        aa.forEach {
            // The cast is unchecked for the element type, but it throws if an element is not a
            // List at all. The b[0] call throws on an empty inner list.
            val b = it as List<GroupFood>
            allTopicGroup.add(b[0])
        }
        return@map allTopicGroup
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())


    val _servingName = MutableStateFlow<String?>("")

    val servingName = _servingName.asStateFlow()


    /**
     * Stays 0.0 until the user enters a size, which keeps enableNext false.
     */
    val _servingSize = MutableStateFlow<Double>(0.0)

    /**
     * mapLatest needs the experimental opt-in. A whole number loses its fraction, so 150.0 shows
     * as "(150 g)", while 150.5 stays "(150.5 g)". The label is "" until the first subscriber
     * arrives.
     */
    @ExperimentalCoroutinesApi
    val servingSize = _servingSize.mapLatest { size ->
        return@mapLatest "(${(if (size - size.toInt() > 0) size else size.toInt())} g)"
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")


    /**
     * Each nutrient has its own flow defaulting to 0.0. Of these, only calories counts toward
     * enableNext, and it must be above zero.
     */
    val _calories = MutableStateFlow<Double>(0.0)
    val _carb = MutableStateFlow<Double>(0.0)
    val _fat = MutableStateFlow<Double>(0.0)
    val _protein = MutableStateFlow<Double>(0.0)
    val _cholesterol = MutableStateFlow<Double>(0.0)
    val _sodium = MutableStateFlow<Double>(0.0)

    val _fiber = MutableStateFlow<Double>(0.0)
    val _vitaminA = MutableStateFlow<Double>(0.0)
    val _vitaminC = MutableStateFlow<Double>(0.0)
    val _vitaminE = MutableStateFlow<Double>(0.0)
    val _calcium = MutableStateFlow<Double>(0.0)
    val _iron = MutableStateFlow<Double>(0.0)
    val _potassium = MutableStateFlow<Double>(0.0)
    val _zinc = MutableStateFlow<Double>(0.0)


    // "Next" is enabled only once name, topic, serving and calories are filled in
    val enableNext = combine(
        _nameFood,
        topicFood,
        servingName,
        _servingSize,
        _calories,
    ) { name, topic, serving, size, calories ->
        !name.isNullOrBlank() && topic != null && !serving.isNullOrBlank() && size > 0 && calories > 0
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * A shared flow with no replay, so a message emitted while nothing collects is lost. Without a
     * buffer, emit suspends until every current collector has received it.
     */
    val errorMess = MutableSharedFlow<String>()

    /**
     * A one-shot success signal that follows the same no-replay rule as errorMess.
     */
    val createFoodSuccess = MutableSharedFlow<Boolean>()


    /**
     * Every branch runs in its own viewModelScope coroutine. TopicChanged goes to
     * handleTopicChanged, and every other field change passes the event itself to handleFoodEvent.
     */
    fun onEvent(event: CreateFoodEvent) {
        when (event) {
            is NameChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is TopicChanged -> viewModelScope.launch {
                handleTopicChanged(
                    tEvent = event,
                )
            }


            is ServingNameChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is ServingSizeChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is CaloriesChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is CarbChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is FatChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is ProteinChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is CholesterolChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is SodiumChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is FiberChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is VitaminAChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is VitaminCChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is VitaminEChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is CalciumChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is IronChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }

            is PotassiumChanged -> viewModelScope.launch {
                handleFoodEvent(
                    foodEvent = event,
                )
            }


            // Passes the mutable flows themselves, not their current values, so runFoodAction
            // works on the live form state. The call uses MODE_CREATE_FOOD, isZip = false and a
            // new PopulateItem on each save.
            SaveFood -> viewModelScope.launch {
                runFoodAction(
                    type = MODE_CREATE_FOOD,
                    nameFood = _nameFood,
                    topicFood = _topicFood,
                    isZip = false,
                    servingName = _servingName,
                    servingSize = _servingSize,
                    calories = _calories,
                    carb = _carb,
                    fat = _fat,
                    protein = _protein,
                    cholesterol = _cholesterol,
                    sodium = _sodium,
                    fiber = _fiber,
                    calcium = _calcium,
                    potassium = _potassium,
                    vitaminA = _vitaminA,
                    vitaminC = _vitaminC,
                    vitaminE = _vitaminE,
                    iron = _iron,
                    zinc = null,
                    _errorMess = errorMess,
                    _populateItem = PopulateItem(),
                )
            }

            // Passes the same field flows to createFoodAction, but without a mode, an error flow
            // or a PopulateItem.
            CancelFood -> viewModelScope.launch {
                createFoodAction(
                    nameFood = _nameFood,
                    topicFood = _topicFood,
                    servingName = _servingName,
                    servingSize = _servingSize,
                    calories = _calories,
                    carb = _carb,
                    fat = _fat,
                    protein = _protein,
                    cholesterol = _cholesterol,
                    sodium = _sodium,
                    fiber = _fiber,
                    calcium = _calcium,
                    potassium = _potassium,
                    vitaminA = _vitaminA,
                    vitaminC = _vitaminC,
                    vitaminE = _vitaminE,
                    iron = _iron,
                    zinc = null,
                )
            }


        }
    }
}
