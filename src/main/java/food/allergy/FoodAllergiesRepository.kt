/*
 * Holds the user's allergen list in a MutableStateFlow that starts empty and exposes it as a
 * read-only StateFlow shared on a Default-dispatcher scope.
 */
package food.allergy

import kotlinx.coroutines.SupervisorJob as E0_2
import kotlinx.coroutines.Dispatchers as V_2
import kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen as FoodAllergy
import allergydata.FoodAllergiesLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FoodAllergiesRepository(val localUserFoodAllergiesDataSource: FoodAllergiesLocalDataSource) {
    val allergiesState: MutableStateFlow<List<FoodAllergy>>

    val allergiesFlow: StateFlow<List<FoodAllergy>>

    init {
        val scope = CoroutineScope(V_2.Default + E0_2())
        allergiesState = MutableStateFlow(emptyList())
        // Eagerly starts sharing at once, so allergiesFlow follows allergiesState from
        // construction; SupervisorJob keeps one failed child from cancelling the scope.
        allergiesFlow = allergiesState.stateIn(scope, Eagerly, emptyList())
        scope.launch {
        }
    }
}
