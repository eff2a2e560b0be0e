package app.locale

import android.content.Context
import android.content.res.Configuration
import com.android.ntduc.extensions.language.model.Language
import com.orhanobut.hawk.Hawk
import java.util.Locale

/**
 * The app language: the one the user chose on the language screen (Hawk "current_language"), and
 * contexts whose resources load in it.
 */
object LocaleContextWrapper {

    const val KEY_CURRENT_LANGUAGE = "current_language"

    /**
     * The chosen language. With none chosen: when orDefault, the listed language of the device
     * (English if the device language is not listed), else null.
     */
    @JvmStatic
    fun getCurrentLanguage(orDefault: Boolean): Language? {
        val chosen: Language? = if (Hawk.isBuilt()) Hawk.get<Language>(KEY_CURRENT_LANGUAGE) else null
        if (chosen != null || !orDefault) return chosen
        val deviceCode = Locale.getDefault().language
        return Language.ALL.firstOrNull { it.languageCode == deviceCode } ?: Language.ALL.first()
    }

    /**
     * A context whose configuration carries the current language; context itself when no
     * language applies.
     */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        val language = getCurrentLanguage(true) ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(language.languageCode))
        return context.createConfigurationContext(config)
    }
}
