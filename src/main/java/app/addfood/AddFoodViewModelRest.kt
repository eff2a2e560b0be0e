// The start-up line of ViewModelInitCoroutine.java that waits on UpdateLoadingCoroutine
// (N3.updateLoading, todayFlow). It goes back in place when that comes in (this file is on
// build/excluded.txt; the collector of the paged groups, IndexedFlowCollector kind 9, is back). (The country reload's branch, ReloadEvent, is back in
// AddFoodViewModel.onEvent.)

// ViewModelInitCoroutine.invokeSuspend:
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new UpdateLoadingCoroutine(viewModel));
