// The branch of AddFoodViewModel.onEvent that waits on the food server's menu loader (J9): the
// country reload (ReloadEvent, ReloadCountryData) names AllRepository's countriesFlow, regionsFlow and
// fetchAllFilteredGroupsWithFirst6Foods and the loader's countries/areas jobs, which the tree does
// not have yet; and the two start-up lines
// of ViewModelInitCoroutine.java that wait on UpdateLoadingCoroutine (N3.updateLoading, todayFlow)
// and on the collector of the paged groups (IndexedFlowCollector kind 9, nowhere). They go back in
// place when those come in (this file is on build/excluded.txt).

// AddFoodViewModel.onEvent:
            is ReloadEvent -> {
                viewModelScope.launch {
                    ReloadCountryData(this@AddFoodViewModel)
                }
            }


// ViewModelInitCoroutine.invokeSuspend:
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new UpdateLoadingCoroutine(viewModel));
        LifecycleScopeUtil.collectFlow(coroutineScope, viewModel.getPagedFoods(), new IndexedFlowCollector(viewModel, 9));
