/*
 * Holds the language screen's state as two flows, each exposed read-only as a StateFlow while the
 * mutable flow stays public for updates. One is a list that marks each language in Language.ALL
 * against the current language. The other is the selected language.
 */
package app.language

import android.app.Application
import com.android.ntduc.extensions.language.model.Language
import app.base.AppResources
import app.locale.LocaleContextWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LanguageViewModel(application: Application) : AppResources(application) {

    val languagesState = MutableStateFlow(
        Language.ALL.map { language ->
            LanguageSelect(language, language == LocaleContextWrapper.getCurrentLanguage(true))
        }
    )
    val languagesFlow = languagesState.asStateFlow()

    val selectedState = MutableStateFlow(LocaleContextWrapper.getCurrentLanguage(true))
    val selectedFlow = selectedState.asStateFlow()


}
