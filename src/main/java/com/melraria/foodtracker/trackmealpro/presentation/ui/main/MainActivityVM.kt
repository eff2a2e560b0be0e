/*
 * Holds state for the main screen: integer style codes that decide which home and add-food
 * elements appear, user and meal data observed from the repository, and the content of an ongoing
 * notification. The notification content is rebuilt on a background dispatcher from the permission
 * flag and three repository flows, and it is null whenever permission is missing. Init and
 * meal-selection events are passed to the repository inside viewModelScope.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFoodFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AllRepository
import jb.NotificationPermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import q7.RecipeFoodRepository
import z7.MainEvent
import z7.MainEventInit
import z7.MainEventNavigate
import z7.MainEventSelectMeal

@HiltViewModel
open class MainActivityVM @Inject constructor(
    application: Application,
    private val allRepository: AllRepository, recipeFoodRepository: RecipeFoodRepository
) : BaseFoodFragmentVM(
    application, recipeFoodRepository
) {

    @JvmField
    val _isStyleHome = MutableStateFlow(0)
    /**
     * Each flag is true for one code only: 2 shows the banner, 3 the quick-add button and 4 the
     * scan button, so the start value 0 shows none of them.
     */
    val isShowBannerHome = _isStyleHome.map { it == 2 }
    val isShowFabAddQuicklyHome = _isStyleHome.map { it == 3 }
    val isShowFabScanFoodAIHome = _isStyleHome.map { it == 4 }

    @JvmField
    val _isStyleAddFood = MutableStateFlow(0)
    /**
     * The add-food screen uses the same scheme: 5 puts the scan entry in the search bar and 6
     * shows the floating scan button.
     */
    val isShowScanFoodInSearchBarAddFood = _isStyleAddFood.map { it == 5 }
    val isShowFabScanFoodAddFood = _isStyleAddFood.map { it == 6 }

    /**Observe data*/
    val listLanmeTixSelected = allRepository.listLanmeTixSelected
    val userToday = allRepository.userToday

    //Notification
    @JvmField
    val _isNotificationPermissionGranted =
        MutableStateFlow(NotificationPermissionChecker.isGranted(application))
    /**
     * combine emits only after all four inputs have produced a value, so the state stays null
     * until then and whenever permission is denied. The permission flag is read once at
     * construction, and a later grant reaches this flow only when that field is set.
     */
    private val notificationOngoingContent =
        combine(
            _isNotificationPermissionGranted, allRepository.today, allRepository.lanmeTixIdSelected,
            allRepository.favouriteData
        ) { isGranted, today, lanmeTixSelected, favouriteData ->
            if (!isGranted) {
                null
            } else {
                NotificationContent(
                    today, lanmeTixSelected, favouriteData
                )
            }
        }.flowOn(
            Dispatchers.Default
        ).stateIn(
            viewModelScope, SharingStarted.Eagerly, null
        )

    fun getNotificationOngoingContent(): StateFlow<NotificationContent?> =
        notificationOngoingContent

    fun onEvent(event: MainEvent) {
        when (event) {
            MainEventNavigate -> {
                viewModelScope.launch {

                }
            }

            is MainEventInit -> {
                viewModelScope.launch {
                    allRepository.handleEvent(event)
                }
            }

            is MainEventSelectMeal -> {
                viewModelScope.launch {
                    allRepository.handleEvent(event)
                }
            }
        }
    }
}
