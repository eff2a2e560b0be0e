package com.melraria.foodtracker.trackmealpro.presentation.ui.main.language

import android.content.Intent
import android.os.Looper
import com.android.ntduc.extensions.language.model.Language
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.AppSession
import java.time.Duration
import java.util.Locale

/**
 * Job 27 after "done": MainActivity restarted with KEY_RESTART_MAIN opens its screens in the
 * stored language and does not count the restart as an open.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageRestartTest {

    @Test
    fun restartedMainTakesTheStoredLanguageWithoutCountingAnOpen() {
        val locale = Locale.getDefault()
        try {
            Hawk.put("current_language", Language.ALL.first { it.languageCode == "ko" })
            Hawk.put("COUNT_OPEN_MAIN", 3)
            AppSession.openMainCount = null
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("KEY_RESTART_MAIN", true).putExtra("KEY_GO_TO_IAP_FIRST", false)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

            assertTrue(main.navHostFragment.childFragmentManager.primaryNavigationFragment is HomeFragment)
            assertEquals("ko", Locale.getDefault().language)
            assertEquals(3, Hawk.get<Int>("COUNT_OPEN_MAIN"))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
