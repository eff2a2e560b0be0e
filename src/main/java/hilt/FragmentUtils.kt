package hilt

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The two Hilt calls a Hilt fragment base makes for itself: its view-model factory and whether
 * getContext() keeps its wrapper after the fragment is detached.
 */
object FragmentUtils {

    /** The graph's view-model factory for [fragment], falling back to [delegate]. */
    @JvmStatic
    fun getViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    /** Whether Hilt's getContext() fix is off for the app of [context]. */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean =
        FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
