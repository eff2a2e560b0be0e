/*
 * Applies a SelectLanguage event to the view model. It first sets the selected language. It then
 * rebuilds the language list so only the chosen entry is marked selected, using a compare-and-set
 * loop so that a concurrent change to the list forces a retry with a fresh read.
 */
package app.language

import com.android.ntduc.extensions.language.model.Language

class SelectLanguageAction(
    private val languageViewModel: LanguageViewModel,
    private val selectLanguage: SelectLanguage
) {
    fun invoke() {
        languageViewModel.selectedState.value = selectLanguage.language

        var value: List<LanguageSelect>
        // retries until the new list replaces the value that was read
        languageViewModel.languagesState.also { state ->
            do {
                value = state.value
            } while (
                !state.compareAndSet(
                    value,
                    Language.ALL.map { language ->
                        LanguageSelect(
                            language,
                            language == selectLanguage.language
                        )
                    }
                )
            )
        }

    }

}
