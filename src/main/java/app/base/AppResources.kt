package app.base

import android.app.Application
import com.android.ntduc.baseui.BaseViewModel

/**
 * View model base that gives its screens the app's resources in the chosen language
 * ([BaseViewModel.getContext]).
 */
open class AppResources(application: Application) : BaseViewModel(application)
