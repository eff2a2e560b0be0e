package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood

class LoadFoodsPageAction(private val pager: FoodPageViewModel,private val page: Int,private val remainingFoods: ArrayList<AmountFood>){
    suspend operator fun invoke(){
        val offset = FoodPageViewModel.getPageFoodInMenu(page = page)
        pager.remoteDataSource.fetchPage(page, offset, onSuccess = {
            pager.localDataSource.saveFoods(it)
            FoodPageViewModel.saveFoodPageInMenu(pager = pager, page = page)
            pager.scheduleMenuUpdate(remainingFoods.drop(1))
        }, onError = {

        })
    }
}
