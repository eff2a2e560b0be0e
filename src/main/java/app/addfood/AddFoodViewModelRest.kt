// The two start-up lines of ViewModelInitCoroutine.java that wait on UpdateLoadingCoroutine
// (N3.updateLoading, todayFlow) and on the collector of the paged groups (IndexedFlowCollector
// kind 9, nowhere). They go back in place when those come in (this file is on
// build/excluded.txt). (The country reload's branch, ReloadEvent, is back in
// AddFoodViewModel.onEvent.)

// ViewModelInitCoroutine.invokeSuspend:
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new UpdateLoadingCoroutine(viewModel));
        LifecycleScopeUtil.collectFlow(coroutineScope, viewModel.getPagedFoods(), new IndexedFlowCollector(viewModel, 9));
