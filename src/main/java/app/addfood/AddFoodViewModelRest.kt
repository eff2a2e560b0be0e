// The branches of AddFoodViewModel.onEvent that wait on the food server's menu loader (J9): the
// country reload (ReloadEvent, ReloadCountryData) and the next page at the list's end (BackEvent,
// whose body is RefreshMenuIds) name AllRepository.dataSource, search, countriesFlow, regionsFlow and
// fetchAllFilteredGroupsWithFirst6Foods, which the tree does not have yet; and the two start-up lines
// of ViewModelInitCoroutine.java that wait on UpdateLoadingCoroutine (N3.updateLoading, todayFlow)
// and on the collector of the paged groups (IndexedFlowCollector kind 9, nowhere). They go back in
// place when those come in (this file is on build/excluded.txt).

// AddFoodViewModel.onEvent:
            is ReloadEvent -> {
                viewModelScope.launch {
                    ReloadCountryData(this@AddFoodViewModel)
                }
            }

            is BackEvent -> {
                viewModelScope.launch {
                    HandleBack(this@AddFoodViewModel)
                }
            }

// ViewModelInitCoroutine.invokeSuspend:
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new UpdateLoadingCoroutine(viewModel));
        LifecycleScopeUtil.collectFlow(coroutineScope, viewModel.getPagedFoods(), new IndexedFlowCollector(viewModel, 9));
