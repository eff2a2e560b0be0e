/*
 * Forwards a flow into flowCollector: the receiver's flow and the view model's scope are passed to
 * F_2.b, and every value of the returned flow is emitted until it completes.
 */
package app.addfood2

import androidx.lifecycle.viewModelScope
import h1.F_2
import h1.H0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import paged.PagedContent

private class ObserveFlowJob(
    private val kind: Int,
    private val flowCollector : FlowCollector<Any?>,
    private val receiver: Any?,
    private val viewModel: AddFoodViewModel,
) {

    suspend fun run(){
        // kind 0 expects an H0_2 receiver and any other kind expects a PagedContent; a mismatch
        // throws on the cast.
        if (kind == 0) {
            val shared = F_2.b((receiver as H0_2).a, viewModel.viewModelScope)
            flowCollector.emitAll(shared)
        } else {
            val content = (receiver as PagedContent).content
            val scope = viewModel.viewModelScope
            val shared = F_2.b(content.a, scope)
            flowCollector.emitAll(shared)
        }
    }
}
