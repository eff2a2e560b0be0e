// The start-up line of ViewModelInitCoroutine.java that waits on UpdateLoadingCoroutine
// (N3.updateLoading, todayFlow). It goes back in place when that comes in (this file is on
// build/excluded.txt; the collector of the paged groups, IndexedFlowCollector kind 9, is back). (The country reload's branch, ReloadEvent, is back in
// AddFoodViewModel.onEvent.)
package app.addfood;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The line of {@link ViewModelInitCoroutine} that stays out of the build (see the head of this file).
 */
final class AddFoodViewModelRest {
    // ViewModelInitCoroutine.invokeSuspend:
    static void invokeSuspend(CoroutineScope coroutineScope, CoroutineDispatcher dispatcher, AddFoodViewModel viewModel) {
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new UpdateLoadingCoroutine(viewModel));
    }
}
