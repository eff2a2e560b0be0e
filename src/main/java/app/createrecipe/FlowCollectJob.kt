/*
 * Feeds a FlowCollector with every PagingData from a Pager's flow. The flow is cached in the view
 * model's scope, so later collectors share the loaded pages instead of paging again.
 */
package app.createrecipe

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.addfood.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlowCollectJob<T : Any>(
    private val viewModel: CreateRecipeViewModel,
    private val variant: Int,
) {
    // Variant 0 receives a Pager directly; any other variant receives a Success wrapping one
    suspend operator fun invoke(collector: FlowCollector<PagingData<T>>, r: Any?) {
        when (variant) {
            // The cast throws if r does not match the type that the variant expects.
            0 -> collector.emitAll((r as Pager<*, T>).flow.cachedIn(viewModel.viewModelScope))
            else -> collector.emitAll((r as Success<Pager<*, T>>).data.flow.cachedIn(viewModel.viewModelScope))
        }
    }
}
