package data.dao

import androidx.room.Room
import com.google.gson.Gson
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bundled ingredient list (assets/material_food.json) read into material foods.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialFoodLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun assetEntriesBecomeMaterialFoodsPer100Grams() = runBlocking {
        val repository = FoodRepository(context, db.foodGroupDao(), db.foodDao(), Gson())
        val snapshots: List<List<Food>> = flow { MaterialFoodLoader(repository).load(this) }.toList()

        val foods = snapshots.last()
        // One growing snapshot per kept entry.
        assertEquals(foods.size, snapshots.size)
        assertTrue(foods.size > 10)
        val rice = foods.first()
        assertEquals("Rice, white, cooked", rice.name)
        assertEquals("Material Food 1", rice.id)
        assertEquals(130f, rice.calories)
        assertEquals(35f, rice.potassiumK)
        assertEquals(100f to "g", rice.unitRecent)
        assertTrue(foods.all { it.createType == CreateFoodType.Material })
    }
}
