package app.base

import android.app.Application
import com.android.ntduc.baseui.BaseViewModel

/**
 * Base of the screen view models that read the app's resources: a BaseViewModel, whose context
 * loads them in the app language.
 */
open class AppResources(application: Application) : BaseViewModel(application)
