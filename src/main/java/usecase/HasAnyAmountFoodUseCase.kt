package usecase

import app.calories2.CaloriesDailyRepository

/**
 * Whether any food was ever logged (AmountFood has a row). The repository is kept as [value], the
 * name the tree's callers read it under.
 */
class HasAnyAmountFoodUseCase(
    val value: CaloriesDailyRepository,
) {
    suspend operator fun invoke(): Boolean =
        value.localCaloriesDailyDataSource.amountFoodDao.hasAmountFood()
}
