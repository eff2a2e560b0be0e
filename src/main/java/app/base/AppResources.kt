package app.base

import android.app.Application
import android.content.Context
import com.android.ntduc.baseui.BaseViewModel

/**
 * Base of the screen view models that read the app's resources: a BaseViewModel, whose context
 * loads them in the app language.
 */
open class AppResources(application: Application) : BaseViewModel(application) {
    /**
     * The app-language context (BaseViewModel's getContext), as the view models on this base read it.
     */
    val context: Context
        @JvmName("resourcesContext") get() = getContext()
}
