package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14

import android.content.Context
import app.profile.UserInfoViewModel

/**
 * Writes the finish page's congratulations from the answers: the goal picked and the plan's daily
 * calories, one a line.
 */
class OnboardCongratulationsGenerator(private val context: Context, private val viewModel: UserInfoViewModel) {

    fun generate(): CharSequence = listOfNotNull(
        viewModel.goalState.value?.getTitle(context),
        viewModel.dailyTargetFlow.value
    ).joinToString("\n")
}
