/*
 * Defines the four daily meal reminders (breakfast, lunch, dinner and snacks) as one sealed family
 * on top of DailyNotification. Each variant sets its own worker and receiver classes, firing hour,
 * id, localized title, layouts, random body text and enable flag. Through isListFoodEmpty, each
 * variant also reports whether today's log lacks food for its meal. It does this by loading every
 * daily record from CaloriesDailyRepository, taking the one dated at the start of today, and
 * filtering that record's food entries by meal category. The enable flags are read from Hawk
 * storage on every access, so a toggle applies to existing instances.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

import app.calories2.CaloriesDailyRepository
import android.content.Context
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.BreakfastMealDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.DinnerMealDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.LunchMealDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.SnacksMealDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.BreakfastMealDailyNotificationWorker
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.DinnerMealDailyNotificationWorker
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.LunchMealDailyNotificationWorker
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work.SnacksMealDailyNotificationWorker
import com.orhanobut.hawk.Hawk
import app.tracker.mealpage.AppUtils.Companion.startOfToday

/**
 * Being sealed, the nested variants form a closed set, so a `when` over a MealDailyNotification
 * can be exhaustive without an else branch.
 */
sealed class MealDailyNotification(context: Context) : DailyNotification(context) {

    /**
     * Answers true both when today has no record at all and when today's record holds no entry of
     * this variant's meal category. It is suspend so implementations can query the repository from
     * a coroutine.
     */
    abstract suspend fun isListFoodEmpty(caloriesDailyRepository: CaloriesDailyRepository): Boolean

    data class Breakfast(val context: Context) : MealDailyNotification(context) {
        /**
         * Mutable and starting at 0, so breakfast fires at 8:00 unless something reassigns it.
         */
        override var minute: Int = 0

        override val workerClass = BreakfastMealDailyNotificationWorker::class.java
        override val receiverClass = BreakfastMealDailyNotificationReceiver::class.java
        override val hour = 8
        /**
         * Derived from hour, giving "Meal_8". Ids stay distinct only while the variants keep
         * different hours, and changing hour also changes the id.
         */
        override val id = "Meal_$hour"
        /**
         * Resolved once when the object is built. A language change afterwards is not reflected
         * here, unlike text, which is a getter and is resolved again on each read.
         */
        override val title = getContextLanguage().getString(R.string.title_food)
        override val layoutNotificationExpanded = R.layout.notification_breakfast_expanded
        override val layoutNotificationCollapsed = R.layout.notification_breakfast_collapsed
        /**
         * Each read picks one of four strings at random, so two reads can differ. Read it once per
         * notification shown.
         */
        override val text
            get() = listOf(
                getContextLanguage().getString(R.string.text_notification_breakfast_0),
                getContextLanguage().getString(R.string.text_notification_breakfast_1),
                getContextLanguage().getString(R.string.text_notification_breakfast_2),
                getContextLanguage().getString(R.string.text_notification_breakfast_3),
            ).random()

        override val typeDailyNotification = TypeDailyNotification.Meal(context, MealType.Breakfast)

        /**
         * The default of true means the reminder counts as enabled until a value has been stored
         * under this key.
         */
        override val isEnableNotification: Boolean get() {
            return Hawk.get("KEY_BREAKFAST_MEALS_NOTIFICATION_STATUS", true)
        }

        override suspend fun isListFoodEmpty(caloriesDailyRepository: CaloriesDailyRepository): Boolean {
            // Loads every stored daily record and then scans it linearly, so the cost grows with
            // the length of the history.
            val listCaloriesDaily: List<CaloriesDailyWithFood> = caloriesDailyRepository.loadCaloriesDaily()
            // Returns the first record whose date equals today's start exactly, in milliseconds. A
            // record stored at 00:00:00.000 today matches, while one stored at 00:00:01 would not,
            // so stored dates must be normalized to the start of the day in the same way.
            val currentDaily = listCaloriesDaily.find { caloriesDaily ->
                caloriesDaily.caloriesDaily.date == if (App.debugMode) {
                    startOfToday().timeInMillis
                } else {
                    startOfToday().timeInMillis
                }
            }

            // Null when no record matched. Otherwise it keeps only the entries whose category is
            // LanmeTix.Breakfast.
            val filteredData = currentDaily?.listTotalAmountFood?.filter { totalAmountFood ->
                totalAmountFood.amountFood.lanmeTix is LanmeTix.Breakfast
            }
            // Covers both cases: with no record today the result is null, and with a record
            // holding only two Lunch entries the filter yields an empty list. Either way the
            // result is true.
            return filteredData.isNullOrEmpty()
        }

    }

    /**
     * Same structure as Breakfast, but it fires at 11 and matches the Lunch category.
     */
    data class Lunch(val context: Context) : MealDailyNotification(context) {
        override var minute: Int = 0

        override val workerClass = LunchMealDailyNotificationWorker::class.java
        override val receiverClass = LunchMealDailyNotificationReceiver::class.java
        override val hour = 11
        /**
         * Becomes "Meal_11", so it does not collide with the other variants' ids.
         */
        override val id = "Meal_$hour"
        override val title = getContextLanguage().getString(R.string.title_lunch)
        override val layoutNotificationExpanded = R.layout.notification_lunch_expanded
        override val layoutNotificationCollapsed = R.layout.notification_lunch_collapsed
        override val text
            get() = listOf(
                getContextLanguage().getString(R.string.text_notification_lunch_0),
                getContextLanguage().getString(R.string.text_notification_lunch_1),
                getContextLanguage().getString(R.string.text_notification_lunch_2),
                getContextLanguage().getString(R.string.text_notification_lunch_3),
            ).random()

        override val typeDailyNotification = TypeDailyNotification.Meal(context, MealType.Lunch)

        override val isEnableNotification: Boolean get() {
            // This variant has its own storage key, so lunch reminders are switched on or off
            // independently of the other meals.
            return Hawk.get("KEY_LUNCH_MEALS_NOTIFICATION_STATUS", true)
        }

        override suspend fun isListFoodEmpty(caloriesDailyRepository: CaloriesDailyRepository): Boolean {
            val listCaloriesDaily: List<CaloriesDailyWithFood> = caloriesDailyRepository.loadCaloriesDaily()
            val currentDaily = listCaloriesDaily.find { caloriesDaily ->
                caloriesDaily.caloriesDaily.date == if (App.debugMode) {
                    startOfToday().timeInMillis
                } else {
                    startOfToday().timeInMillis
                }
            }

            // Only LanmeTix.Lunch entries count. A day logged with breakfast alone still reports
            // lunch as empty.
            val filteredData = currentDaily?.listTotalAmountFood?.filter { totalAmountFood ->
                totalAmountFood.amountFood.lanmeTix is LanmeTix.Lunch
            }
            return filteredData.isNullOrEmpty()
        }

    }

    /**
     * Same structure again, firing at 19, which makes dinner the latest of the four reminders
     * after snacks at 16.
     */
    data class Dinner(val context: Context) : MealDailyNotification(context) {
        override var minute: Int = 0

        override val workerClass = DinnerMealDailyNotificationWorker::class.java
        override val receiverClass = DinnerMealDailyNotificationReceiver::class.java
        override val hour = 19
        /**
         * Becomes "Meal_19".
         */
        override val id = "Meal_$hour"
        override val title = getContextLanguage().getString(R.string.title_dinner)
        override val layoutNotificationExpanded = R.layout.notification_dinner_expanded
        override val layoutNotificationCollapsed = R.layout.notification_dinner_collapsed
        override val text
            get() = listOf(
                getContextLanguage().getString(R.string.text_notification_dinner_0),
                getContextLanguage().getString(R.string.text_notification_dinner_1),
                getContextLanguage().getString(R.string.text_notification_dinner_2),
                getContextLanguage().getString(R.string.text_notification_dinner_3),
            ).random()

        override val typeDailyNotification = TypeDailyNotification.Meal(context, MealType.Dinner)

        override val isEnableNotification: Boolean get() {
            return Hawk.get("KEY_DINNER_MEALS_NOTIFICATION_STATUS", true)
        }

        override suspend fun isListFoodEmpty(caloriesDailyRepository: CaloriesDailyRepository): Boolean {
            val listCaloriesDaily: List<CaloriesDailyWithFood> = caloriesDailyRepository.loadCaloriesDaily()
            val currentDaily = listCaloriesDaily.find { caloriesDaily ->
                caloriesDaily.caloriesDaily.date == if (App.debugMode) {
                    startOfToday().timeInMillis
                } else {
                    startOfToday().timeInMillis
                }
            }

            // Keeps only LanmeTix.Dinner entries. A missing record or an empty filtered list both
            // yield true.
            val filteredData = currentDaily?.listTotalAmountFood?.filter { totalAmountFood ->
                totalAmountFood.amountFood.lanmeTix is LanmeTix.Dinner
            }
            return filteredData.isNullOrEmpty()
        }

    }

    /**
     * Fires at 16. Unlike the other variants, it matches several categories instead of one.
     */
    data class Snacks(val context: Context) : MealDailyNotification(context) {
        override var minute: Int = 0

        override val workerClass = SnacksMealDailyNotificationWorker::class.java
        override val receiverClass = SnacksMealDailyNotificationReceiver::class.java
        override val hour = 16
        override val id = "Meal_$hour"
        /**
         * Uses a general title string rather than one specific to snacks.
         */
        override val title = getContextLanguage().getString(R.string.notification_title_time_to_eat)
        override val layoutNotificationExpanded = R.layout.notification_snack_expanded
        override val layoutNotificationCollapsed = R.layout.notification_snack_collapsed
        /**
         * Chooses among three strings, not four as the other variants do.
         */
        override val text
            get() = listOf(
                getContextLanguage().getString(R.string.text_notification_snack_0),
                getContextLanguage().getString(R.string.text_notification_snack_1),
                getContextLanguage().getString(R.string.text_notification_snack_2),
            ).random()

        override val typeDailyNotification = TypeDailyNotification.Meal(context, MealType.Snacks)

        override val isEnableNotification: Boolean get() {
            // The key holds a single flag shared by all three snack categories matched below.
            return Hawk.get("KEY_SNACK_MEALS_NOTIFICATION_STATUS", true)
        }
        override suspend fun isListFoodEmpty(caloriesDailyRepository: CaloriesDailyRepository): Boolean {
            val listCaloriesDaily: List<CaloriesDailyWithFood> = caloriesDailyRepository.loadCaloriesDaily()
            val currentDaily = listCaloriesDaily.find { caloriesDaily ->
                caloriesDaily.caloriesDaily.date == if (App.debugMode) {
                    startOfToday().timeInMillis
                } else {
                    startOfToday().timeInMillis
                }
            }

            // An entry counts when its category is AfternoonSnack, EveningSnack or BreakfastSnack.
            // Every other category, main meals included, is excluded. For example, a day holding
            // one EveningSnack entry gives a non-empty list, so the method returns false.
            val filteredData = currentDaily?.listTotalAmountFood?.filter { totalAmountFood ->
                when (totalAmountFood.amountFood.lanmeTix) {
                    is LanmeTix.AfternoonSnack -> {
                        true
                    }
                    is LanmeTix.EveningSnack -> {
                        true
                    }
                    is LanmeTix.BreakfastSnack -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            return filteredData.isNullOrEmpty()

        }

    }

}
