package app.language

import com.android.ntduc.extensions.language.model.Language

/**
 * Carries the Language that SelectLanguageAction marks as selected.
 */
data class SelectLanguage(
    val language: Language
)
