package app.ui.helpers

import kotlinx.coroutines.flow.Flow

suspend fun <T> collectWithAction(flow: Flow<T>, action: suspend (T) -> Unit) {
    // Suspends the caller for as long as the flow is collected into action.
    return flow.collect { action(it) }
}
