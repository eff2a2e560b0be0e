package com.melraria.foodtracker.trackmealpro.presentation.ui.main.language

import android.os.Looper
import com.android.ntduc.extensions.language.model.Language
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals.GoalsScreensTest.GraphHost
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.VisibleUi
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestHawk
import java.time.Duration

/**
 * The language screen (job 27): the row picked becomes the selection, and "done" stores it under
 * Hawk `current_language` and restarts MainActivity as a restart.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun pickedLanguageIsStoredAndMainRestarts() {
        val host = Robolectric.buildActivity(GraphHost::class.java).setup().get()
        TestHawk.reset(host)
        val fragment = LanguageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val korean = Language.ALL.indexOfFirst { it.languageCode == "ko" }
        VisibleUi.tap(host, "Korean (South Korea)")
        val deadline = System.currentTimeMillis() + 5_000
        while (fragment.selectedLanguage != Language.ALL[korean] && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }

        VisibleUi.tap(host, "Done", 0)

        assertEquals("ko", Hawk.get<Language>("current_language").languageCode)
        val restart = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("KEY_RESTART_MAIN", false))
        assertTrue(host.isFinishing)
    }
}
