package tasks

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragmentVM
import app.language.SelectLanguage
import app.language.LanguageSelect
import com.android.ntduc.extensions.language.model.Language
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work a screen view model runs in viewModelScope for one event; kind picks the screen and
 * event. Kind 17: the language screen selects the event's language and marks it in the list.
 */
class ViewModelEventTask(
    private val viewModel: Any,
    private val event: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> {
                val languageViewModel = viewModel as LanguageFragmentVM
                val language = (event as SelectLanguage).language
                languageViewModel._languageSelected.emit(language)
                languageViewModel._languages.emit(
                    Language.ALL.map { LanguageSelect(it, it == language) }
                )
            }
        }
    }
}
