package app.addfood.viewmodel

import A0.B_2
import K0.b_2
import K0.d_2
import app.analytics.Analytics2
import app.locale.LocaleContextWrapper
import app.viewdrag.ViewDragCallback
import z1.c0_2

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import java.util.Locale
import w0.e_2

/**
 * The subclass gives the layout, and trackScreen turns on screen_view logging in onResume.
 * onCreate, onCreateView and onViewCreated are final, so subclasses extend through the open hooks.
 */
abstract class BindingFragment(
    @JvmField @param:LayoutRes val layoutId: Int,
    @JvmField val trackScreen: Boolean
) : Fragment() {

    @JvmField
    var _binding: d_2? = null
    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView.
     */
    val binding: d_2
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    override fun onAttach(context: Context) {
        z9.a_2.l()

        // With no current language the original context is used. With one, the JVM default locale
        // is also changed.
        var wrappedContext = context
        LocaleContextWrapper.getCurrentLanguage(true)?.let { newLanguage ->
            val locale = Locale(newLanguage.languageCode).apply { Locale.setDefault(this) }
            wrappedContext = context.createConfigurationContext(
                Configuration(context.resources.configuration).apply { setLocale(locale) }
            )
        }
        super.onAttach(wrappedContext)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        z9.a_2.l()
        super.onCreate(savedInstanceState)

        // Transitions change only when the arguments set IS_SHARED_ELEMENT to true.
        if (arguments?.getBoolean("IS_SHARED_ELEMENT", false) == true) {
            sharedElementEnterTransition = c0_2(requireContext()).c(android.R.transition.move)
            sharedElementReturnTransition = null
            returnTransition = c0_2(requireContext()).c(android.R.transition.slide_bottom)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        z9.a_2.l()
        // The binding is inflated from layoutId, and its k view becomes the fragment's root.
        _binding = b_2.a(layoutId, inflater, container)
        return binding.k
    }

    final override fun onDestroy() {
        z9.a_2.l()
        super.onDestroy()
    }

    override fun onDestroyView() {
        z9.a_2.l()
        super.onDestroyView()
        // B() runs on the binding before the reference is dropped, and only when a binding exists.
        _binding?.apply {
            B()
        }
        _binding = null
    }

    override fun onPause() {
        z9.a_2.l()
        super.onPause()
    }

    override fun onResume() {
        z9.a_2.l()
        super.onResume()
        if (trackScreen) {
            // An anonymous subclass has no simple name, so it is logged as UnknownFragment.
            val screenName = this::class.simpleName ?: "UnknownFragment"
            // While the internal logger is on, no analytics event is sent.
            if (ViewDragCallback.useInternalLogger) {
                z9.a_2.l()
            } else {
                Analytics2.getInstance().logEvent(
                    e_2.b("screen_name" to screenName),
                    "screen_view"
                )
            }
        }
    }

    override fun onStart() {
        z9.a_2.l()
        super.onStart()
    }

    override fun onStop() {
        z9.a_2.l()
        super.onStop()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        z9.a_2.l()
        super.onViewCreated(view, savedInstanceState)

        // The enter transition stays postponed until the callback handed to B_2.a starts it.
        postponeEnterTransition()

        // State is restored after onLoadData and before onInitData and onInitViews, so those two
        // see restored values.
        onBindListeners()
        onLoadData()
        onRestoreState(savedInstanceState)
        onInitData()
        onInitViews()
        onSetupObservers()

        B_2.a(view) {
            startPostponedEnterTransition()
        }
    }

    // Hooks called from onViewCreated in the order listed there; empty by default
    open fun onBindListeners() {

    }

    open fun onSetupObservers() {

    }

    open fun onLoadData() {

    }

    open fun onRestoreState(savedInstanceState: Bundle?) {

    }

    open fun onInitData() {

    }

    open fun onInitViews() {

    }
}
