package factories

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt's fragment helpers, for the screens that build their own component.
 */
object FragmentUtils {

    /** The view-model factory Hilt gives [fragment], falling back to [delegate]. */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    /** Whether the app turned Hilt's getContext fix off. */
    @JvmStatic
    fun isFragmentGetContextFixDisabled(context: Context?): Boolean =
        FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /** The same, under the name onboarding style 1's pages 4 to 7 call it. */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean =
        FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
