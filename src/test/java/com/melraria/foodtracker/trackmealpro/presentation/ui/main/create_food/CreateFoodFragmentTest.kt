package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import app.di.ApplicationComponent
import app.popup.NameEditor
import app.popup.PopupHolder
import app.popup.add
import app.popup.name
import app.flow2.UpdateTopicFood
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.fiberUsed
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.potassiumUsed
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.caloriesUsed
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.edtServingSize
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.foodName
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.servingName
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import ui.addfood.emptyCreate
import ui.addfood.emptyCreateFood
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Create food from add food's empty list: the overview's inputs (a new unit through the name editor),
 * "done" to the optional nutrients, "done" again stores the food among the user's own foods.
 */
@RunWith(RobolectricTestRunner::class)
class CreateFoodFragmentTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun bothPagesDoneStoresTheFood() {
        val app = RuntimeEnvironment.getApplication() as App
        val repository = (app.generatedComponent() as ApplicationComponent).binding0.get() as AllRepository
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Home's breakfast button opens add food; with no foods stored, its empty list offers to create one.
        (await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is HomeFragment } as HomeFragment).binding().breakfast.performClick()
        val addFood = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
        val list = await({ (addFood.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment } as AddFoodAllFragment
        await({ list.binding.emptyCreate.visibility }) { it == View.VISIBLE }
        list.binding.emptyCreateFood.performClick()
        val host = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateFoodFragment } as CreateFoodFragment
        val pages = host.backPressedLazy.value.childFragmentManager
        val overview = await({ pages.primaryNavigationFragment }) { it is CreateFoodOverviewFragment } as CreateFoodOverviewFragment

        overview.binding.foodName.setText("Soup")
        overview.binding.edtServingSize.setText("250")
        overview.binding.caloriesUsed.setText("50")
        overview.getViewModel().onEvent(UpdateTopicFood(GroupFoodSelected.Mix.Vegetable(app, 2, true)))
        // A new serving unit: the unit drop-down's "create new" opens the name editor.
        overview.binding.servingName.performClick()
        PopupHolder.sharedPopup!!.contentView.findViewById<View>(R.id.topRow).performClick()
        val editor = await({ overview.childFragmentManager.fragments.filterIsInstance<NameEditor>().firstOrNull() }) { it != null }!!
        editor.binding.name.setText("bowl")
        editor.binding.add.performClick()
        await({ overview.getViewModel().isValidFlow.value }) { it }
        host.binding.done.performClick()

        val option = await({ pages.primaryNavigationFragment }) { it is CreateFoodOptionFragment } as CreateFoodOptionFragment
        option.binding.fiberUsed.setText("5")
        option.binding.potassiumUsed.setText("25")
        // A second click within a second of the first is ignored (a safe click).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        host.binding.done.performClick()

        val watcher = CoroutineScope(Dispatchers.IO).launch { repository.listFoodCreate.collect {} }
        val mine = await({ repository.listFoodCreate.value }) { it.isNotEmpty() }
        watcher.cancel()
        assertEquals("Soup", mine.single().name)
        assertEquals(CreateFoodType.Normal, mine.single().createType)
        assertEquals("bowl", mine.single().units.first().second)
        assertEquals(20f, mine.single().calories)
        // Each optional nutrient is stored in its own field, per 100 of the serving
        assertEquals(2f, mine.single().fiber)
        assertEquals(10f, mine.single().potassiumK)
        assertEquals(0f, mine.single().cholesterol)
    }
}
