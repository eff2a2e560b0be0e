/*
 * Models the app's daily notifications as a sealed set of cases, each of which fixes a
 * notification group, a channel, a request code and a launch Intent once, at construction, from a
 * Context. Meal and Water pick their channel from a MealType, and Meal also picks its request code
 * and the LanmeTix extra from it. Step, Daily and Discord use fixed values. Every Intent clears
 * the current task and starts the target activity in a new one: MainActivity for Meal, Water and
 * Discord, SplashActivity for Step and Daily.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import android.content.Context
import android.content.Intent
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity

/**
 * All four properties are read-only and set only by the subclass constructors, so the Intent is
 * built as soon as a case is created.
 */
sealed class TypeDailyNotification(
    val notificationGroupType: NotificationGroupType,
    val channelNotificationType: ChannelNotificationType,
    val requestCodeNotification: Int,
    val intent: Intent,
) {
    data class Meal(
        private val context: Context,
        private val type: MealType,
    ) : TypeDailyNotification(
            NotificationGroupType.Remind,
            when (type) {
                MealType.Breakfast -> ChannelNotificationType.BreakfastMeals
                MealType.Lunch -> ChannelNotificationType.LunchMeals
                MealType.Dinner -> ChannelNotificationType.DinnerMeals
                MealType.Snacks -> ChannelNotificationType.SnacksMeals
            },
            when (type) {
                // Each meal gets its own request code (200, 301, 302, 303), distinct from Water
                // 400, Step 1, Daily 500 and Discord 100.
                MealType.Breakfast -> 200
                MealType.Lunch -> 301
                MealType.Dinner -> 302
                MealType.Snacks -> 303
            },
            Intent(context, MainActivity::class.java)
                .apply {
                    // Combined with NEW_TASK, CLEAR_TASK removes any activities already in the
                    // task, so the target opens as its root.
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // The extra holds the LanmeTix case for the chosen meal. For example,
                    // MealType.Lunch puts LanmeTix.Lunch(0f).
                    this.putExtra(
                        "KEY_ADD_FOOD_FROM_NOTIFICATION",
                        when (type) {
                            MealType.Breakfast -> LanmeTix.Breakfast(0f)
                            MealType.Lunch -> LanmeTix.Lunch(0f)
                            MealType.Dinner -> LanmeTix.Dinner(0f)
                            // Snacks maps to LanmeTix.AfternoonSnack. Every mode is built with 0f.
                            MealType.Snacks -> LanmeTix.AfternoonSnack(0f)
                        },
                    )
                },
        )

    /**
     * Every Water instance uses request code 400 whatever its meal type, so only the channel
     * differs between them.
     */
    data class Water(
        private val context: Context,
        private val mealType: MealType,
    ) : TypeDailyNotification(
            NotificationGroupType.Remind,
            when (mealType) {
                MealType.Breakfast -> ChannelNotificationType.BreakfastWater
                MealType.Lunch -> ChannelNotificationType.LunchWater
                MealType.Dinner -> ChannelNotificationType.DinnerWater
                // Snacks has no water channel of its own here and is sent to LunchWater.
                MealType.Snacks -> ChannelNotificationType.LunchWater
            },
            400,
            Intent(context, MainActivity::class.java)
                .apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // Unlike Meal, Water passes only a boolean flag and no meal value.
                    this.putExtra("KEY_GO_TO_WATER_FROM_NOTIFICATION", true)
                },
        )

    /**
     * Step opens SplashActivity with no extras under the TipOther channel and request code 1.
     */
    data class Step(private val context: Context) : TypeDailyNotification(
        NotificationGroupType.Remind,
        ChannelNotificationType.TipOther,
        1,
        Intent(context, SplashActivity::class.java)
            .apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            },
    )

    data class Daily(private val context: Context) : TypeDailyNotification(
        NotificationGroupType.Generic,
        ChannelNotificationType.GeneralOther,
        500,
        Intent(context, SplashActivity::class.java)
            .apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            },
    )

    /**
     * Discord is the only case in the Sale group, and its Intent carries the KEY_GO_TO_IAP_FIRST
     * flag.
     */
    data class Discord(private val context: Context) : TypeDailyNotification(
        NotificationGroupType.Sale,
        ChannelNotificationType.SaleOther,
        100,
        Intent(context, MainActivity::class.java)
            .apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                this.putExtra("KEY_GO_TO_IAP_FIRST", true)
            },
    )
}
