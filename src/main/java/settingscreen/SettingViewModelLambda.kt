package settingscreen

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.setting.SettingFragment

/**
 * The producers of the settings screen's two activity view models (the IAP state and the
 * discount countdown the main activity also holds): kinds 0 and 3 give the activity's store, 1
 * and 4 its creation extras, 2 and 5 its factory.
 */
class SettingViewModelLambda<T>(
    private val fragment: SettingFragment,
    private val kind: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0, 3 -> fragment.requireActivity().viewModelStore
        1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    } as T
}
