/*
 * Forwards each PagingData emission to the fragment's adapter and ignores every other value.
 */
package ui.addfood

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

class ItemSelectCollector(val fragment: AddFoodAllFragment) {
    suspend fun update(value: Any?) {
        if (value is PagingData<*>) {
            // submitData is a suspending call, which is why update suspends.
            fragment.adapter.submitPagingData(value)
        }
    }
}

// Submits paging data to the adapter as its own item type
@Suppress("UNCHECKED_CAST")
private suspend fun <T : Any> PagingDataAdapter<T, *>.submitPagingData(data: PagingData<*>) {
    submitData(data as PagingData<T>)
}
