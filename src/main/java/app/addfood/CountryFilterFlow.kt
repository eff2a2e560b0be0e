/*
 * Keeps only the GroupWithFood entries whose groupFood.country matches the view model's country
 * code, ignoring case, and passes the filtered list to the downstream collector.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import kotlinx.coroutines.flow.FlowCollector

class CountryFilterFlow(
    private val downstream: FlowCollector<Any?>,
    private val repository: AddFoodViewModel,
    private val type: Int
) : FlowCollector<Any?> {

    /**
     * getCountryCode is called once per element, and an element that is not a GroupWithFood
     * throws.
     */
    override suspend fun emit(value: Any?) {
        val filtered = when (type) {
            0 -> {
                (value as List<*>)
                    .filter {
                        (it as GroupWithFood).groupFood.country
                            .equals(repository.getCountryCode(), ignoreCase = true)
                    }
            }
            else -> {
                (value as List<*>)
                    .filter {
                        (it as GroupWithFood).groupFood.country
                            .equals(repository.getCountryCode(), ignoreCase = true)
                    }
            }
        }
        downstream.emit(filtered)
    }
}
