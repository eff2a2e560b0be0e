package app.food.amount

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.food.FoodQueryCallable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

suspend fun observeFood(viewModel: FoodDetailViewModel, amount: AmountEntry) {
    // Only the first entry's food id is watched.
    val id = amount.amounts.first().food.id
    val repository = viewModel.flowFoodWithIdUseCase.repository
    val foodDao = repository.localDataSource.foodDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id=?", 1)
    query.bindString(1, id)
    // Room re-runs the query whenever the Food table changes, so later edits to this food are sent
    // again.
    CoroutinesRoom.createFlow(foodDao.db, false, arrayOf("Food"), FoodQueryCallable(foodDao, query))
        .stateIn(
            repository.scope,
            SharingStarted.WhileSubscribed(5000),
            null
        )
        .collect {
            // The initial null and a missing row are skipped, so the last record stays in place.
            it?.let { food ->
                viewModel._foodRecord.value = amount to food
            }
        }
}
