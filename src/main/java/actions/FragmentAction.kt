package actions

import androidx.activity.OnBackPressedCallback
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment

/**
 * What a back press does on a screen, picked by [kind]. Kind 13 is onboarding style 2's shell: it
 * steps back through the pages as [OnboardStyle2Fragment.navigateToSelected] decides.
 */
class FragmentAction(
    private val fragment: OnboardStyle2Fragment,
    private val kind: Int
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        if (kind == 13) {
            fragment.navigateToSelected()
        }
    }
}
