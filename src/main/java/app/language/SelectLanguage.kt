/*
 * An event on the language screen that carries the language the user picked.
 */
package app.language

import com.android.ntduc.extensions.language.model.Language
import languagescreen.LanguageEvent

data class SelectLanguage(
    val language: Language
) : LanguageEvent
