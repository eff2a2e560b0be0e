package app.food.data

import app.network.FoodApiClient
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.NoEncryption
import foodserver.FoodServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The remote food catalogue through the app's Retrofit client and payload crypto, against the
 * food server stand-in: token, country menu, paged foods and keyword search.
 */
@RunWith(RobolectricTestRunner::class)
class FoodServerRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: FoodServer
    private lateinit var repository: FoodRepository

    @Before
    fun start() {
        val builder = Hawk.init(context)
        // Hawk's Encryption type is package-private, so Kotlin cannot name it in a direct call.
        builder.javaClass.getMethod("setEncryption", Class.forName("com.orhanobut.hawk.Encryption")).invoke(builder, NoEncryption())
        builder.build()
        server = FoodServer.start(0)
        repository = FoodRepository(context, FoodApiClient.create(context, server.baseUrl()))
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun tokenIsFetchedOnceAndReused() = runBlocking {
        val token = repository.obtainToken()
        assertNotNull(token)
        assertEquals(token, Hawk.get<String>("KEY_TOKEN"))
        assertEquals(token, repository.obtainToken())
    }

    @Test
    fun menuFoodsAndSearchComeBackDecrypted() = runBlocking {
        var groups: List<GroupFood>? = null
        repository.loadMenuFoods("US", { groups = it }, { })
        assertEquals(6, groups!!.size)

        val pages = mutableListOf<List<Food>>()
        // loadFoods(id of the menu group, page)
        repository.loadFoods(4, 1, { pages += it }, { })
        repository.loadFoods(4, 2, { pages += it }, { })
        assertEquals(9, pages[0].size)
        assertTrue(pages[1].isEmpty())
        val egg = pages[0].first { it.name == "Egg, whole, boiled" }
        assertEquals(155f, egg.calories)
        assertEquals(listOf(50f to "large egg", 1f to "g"), egg.units)

        var found: List<Food> = emptyList()
        repository.searchFoods("egg", 1, { found = it }, { })
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { it.name.contains("egg", ignoreCase = true) })
        var errors = 0
        repository.searchFoods("xylophone", 1, { found = it }, { errors++ })
        assertTrue(found.isEmpty())
        assertEquals(0, errors)
    }

    @Test
    fun rejectedTokenEndsInTheErrorCallback() = runBlocking {
        Hawk.put("KEY_TOKEN", "not-issued")
        Hawk.put("KEY_TOKEN_TIME", System.currentTimeMillis())
        var failed = false
        var groups: List<GroupFood>? = null
        repository.loadMenuFoods("US", { groups = it }, { failed = true })
        assertTrue(failed)
        assertFalse(groups != null)
    }
}
