/*
 * Pairs a language with whether it is the currently selected one.
 */
package app.language

import com.android.ntduc.extensions.language.model.Language

data class LanguageSelect(
    val language: Language,
    val isSelected: Boolean
)
