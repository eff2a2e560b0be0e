/*
 * Exposes today's user, plus calorie and water budgets derived from the repository's today flows.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals

import android.app.Application
import budget.BudgetTransform
import com.android.ntduc.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import flow.FlowOperators
import javax.inject.Inject
import repository.AllRepository

@HiltViewModel
open class GoalsFragmentVM @Inject constructor(
    private val application: Application,
    allRepository: AllRepository,
) : BaseViewModel(application) {
    val userToday = allRepository.userToday

    /**
     * Both budgets use BudgetTransform with this ViewModel and differ only in the trailing index:
     * 0 for calories and 1 for water. Neither is turned into a StateFlow here.
     */
    val caloriesBudgetToday = FlowOperators.mapFlow(
        allRepository.caloriesToday,
        BudgetTransform(this, null, 0),
    )

    val waterBudget = FlowOperators.mapFlow(
        allRepository.waterToday,
        BudgetTransform(this, null, 1),
    )
}
