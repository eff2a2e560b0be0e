package com.melraria.foodtracker.trackmealpro.presentation.ui.main.language

import app.language.SelectLanguage
import com.android.ntduc.extensions.language.model.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestHawk
import org.robolectric.RuntimeEnvironment

/** Picking a language on the language screen marks it, and only it, in the list. */
@RunWith(RobolectricTestRunner::class)
class LanguageFragmentVMTest {

    @Test
    fun pickingDeutschMarksOnlyDeutsch() {
        val app = RuntimeEnvironment.getApplication()
        TestHawk.reset(app)
        val viewModel = LanguageFragmentVM(app)
        val deutsch = Language.ALL.first { it.languageCode == "de" }

        viewModel.onEvent(SelectLanguage(deutsch))

        assertEquals(deutsch, viewModel.languageSelected.value)
        assertEquals(listOf(deutsch), viewModel.languages.value.filter { it.isSelected }.map { it.language })
    }
}
