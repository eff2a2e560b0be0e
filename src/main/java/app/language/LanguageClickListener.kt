/*
 * Handles clicks on the language screen. Action 0 sends a back press through the activity's
 * dispatcher. Any other action saves the fragment's selected language under Hawk's
 * "current_language" key, makes its language code the default locale, and relaunches MainActivity
 * in a cleared task before finishing the current activity. A non-zero action with no selected
 * language does nothing.
 */
package app.language

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.orhanobut.hawk.Hawk
import java.util.Locale

class LanguageClickListener(
    private val fragment: LanguageFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // stores the chosen language, applies its locale and restarts the main screen
                val language = fragment.selectedLanguage ?: return

                val context = fragment.requireContext()
                Hawk.put("current_language", language)

                // The locale is built from the language code alone, so no country is set.
                val locale = Locale(language.languageCode)
                Locale.setDefault(locale)
                val config = Configuration(context.resources.configuration).also { config ->
                    config.setLocale(locale)
                }

                context.createConfigurationContext(config)

                val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                // The relaunched MainActivity finds KEY_RESTART_MAIN set to true in its extras.
                intent.putExtras(
                    bundleOf(
                        "KEY_RESTART_MAIN" to true
                    )
                )
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
        }
    }

}
