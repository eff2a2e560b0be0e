/*
 * Builds the goal-mode list shown to the user, each entry flagged selected or not, by combining
 * the repository's modes, its body metrics and a locally held pending choice. An emission from any
 * of the three sources recomputes the list on the Default dispatcher. The result is shared as a
 * StateFlow that keeps upstream collection alive for five seconds after the last collector leaves.
 */
package app.calories.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.calories.select.UserBelvoToSelect
import repository.AllRepository
import com.android.ntduc.baseui.BaseViewModel
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import app.tracker.mealpage.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

internal class BelvoToViewModel(application: Application, private val allRepository: AllRepository) : BaseViewModel(application)  {


    /**
     * Pending choice; it stays null until a SelectUserBelvoTo event arrives.
     */
    private val selectedBelvoTo = MutableStateFlow<UserBelvoTo?>(null)

    val stateFlow: StateFlow<MutableList<UserBelvoToSelect>?> = combine(
        allRepository.belvoToFlow,
        selectedBelvoTo,
        allRepository.bodyMetricsFlow
    ) { modes, selectedMode, userInfo ->

        if (userInfo != null) {



            // Without an explicit selection, the user's current mode is marked as selected.
            val currentMode = selectedMode ?: userInfo.belvoTo
            val selectItems = modes.map { mode ->

                val selected = false
                val item = UserBelvoToSelect(mode, selected)
                item
            }.toMutableList().run {

                // Matching is by id. With mode ids 1, 2, 3 and a current id of 2, index 1 is
                // rebuilt as selected. If ids repeat, only the first match is marked.
                val index = indexOfFirst { item ->

                    val matches = item.userBelvoTo.id == currentMode.id
                    matches
                }

                // A current id that is absent from the list leaves every entry unselected.
                if (index != -1) {

                    val mode = this[index].userBelvoTo
                    val selected = true
                    val item = UserBelvoToSelect(mode, selected)
                    set(index, item)
                }

                this
            }
            return@combine selectItems
        }


        // Until body metrics exist the flow gives null rather than an empty list.
        null

    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * A chosen goal only marks the list; UpdateGoalEvent saves it into today's profile row (a new
     * row when the profile was last changed on another day). With nothing chosen, nothing is saved.
     */
    fun onEvent(event: MainGoalEvent) {
        when (event) {
            is SelectUserBelvoTo -> selectedBelvoTo.value = event.userBelvoTo
            UpdateGoalEvent -> {
                // Reads the latest metrics synchronously, so absent metrics also abort the save.
                val user = allRepository.bodyMetricsFlow.value ?: return
                val belvoTo = selectedBelvoTo.value ?: return
                allRepository.userInfoRepository.saveUserInfo(
                    user.copy(date = AppUtils.startOfToday().timeInMillis, belvoTo = belvoTo)
                )
            }
        }
    }
}
