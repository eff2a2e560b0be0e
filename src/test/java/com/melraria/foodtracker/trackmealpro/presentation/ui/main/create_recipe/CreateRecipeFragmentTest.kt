package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.foodName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Create recipe from the main screen (as add food's "create recipe" row opens it): its first page,
 * the overview, shows the name typed there, and the name reaches the host's view model.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRecipeFragmentTest {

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
    fun overviewNamesTheRecipe() {
        val app = RuntimeEnvironment.getApplication() as App
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.navHostFragment.navController.navigate(R.id.createRecipeFragment)
        val host = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateRecipeFragment } as CreateRecipeFragment
        val pages = (host.firstLazy.value as NavHostFragment).childFragmentManager
        val overview = await({ pages.primaryNavigationFragment }) { it is CreateRecipeOverviewFragment } as CreateRecipeOverviewFragment

        overview.binding.foodName.setText("Tomato soup")

        assertEquals("Tomato soup", await({ host.viewModel.searchKeyword.value }) { it.isNotEmpty() })
        assertTrue(overview.binding.foodName.isShown)
        assertEquals("Tomato soup", overview.binding.foodName.text.toString())
        assertEquals(View.VISIBLE, overview.requireView().visibility)
    }
}
