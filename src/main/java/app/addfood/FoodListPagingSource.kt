/*
 * Serves an in-memory list of SelectedFood to Paging by page index, where page p covers the items
 * from p × loadSize up to the end of the list.
 */
package app.addfood

import app.selection.ui.SelectedFood
import androidx.paging.PagingSource
import androidx.paging.PagingState

class FoodListPagingSource (
    private val foodSelectedList: List<SelectedFood>
) : PagingSource<Int, SelectedFood>() {

    override fun getRefreshKey(state: PagingState<Int, SelectedFood>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the page index near the anchor: one past the previous key, or else one
            // before the next key.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SelectedFood> {
        val fukPage = params.key ?: 0
        return try {
            val fukLoadSize = params.loadSize
            // Example: 25 items, load size 10, page 2 covers items 20–24, and nextKey is null
            // because toInd reaches 25.
            val fromInd = fukPage * fukLoadSize
            val toInd = (fromInd + fukLoadSize).coerceAtMost(foodSelectedList.size)
            // A start index past the end makes subList throw, and the catch turns that into
            // LoadResult.Error.
            val hukData = foodSelectedList.subList(fromInd, toInd)
            LoadResult.Page(
                data = hukData,
                prevKey = if (fukPage == 0) null else fukPage - 1,
                nextKey = if (hukData.isEmpty() || toInd >= foodSelectedList.size) null else fukPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
