/*
 * Base fragment that inflates the data-binding layout `layoutId` and keeps it in `_binding` from
 * onCreateView until onDestroyView. Each overridden lifecycle callback calls
 * logging.EventLogger.log(). onAttach can switch the locale, and onCreate can set shared-element
 * transitions from the arguments. onViewCreated postpones the enter transition, runs the subclass
 * hooks in a fixed order and resumes the transition at the first pre-draw. onResume reports a
 * screen view when `trackScreen` is set.
 */
package app.addfood.viewmodel

import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.firebase.analytics.FirebaseAnalytics
import app.locale.LocaleContextWrapper
import app.viewdrag.ViewDragCallback
import androidx.transition.TransitionInflater

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import java.util.Locale
import androidx.core.os.bundleOf

/**
 * T is the generated binding class for `layoutId`, which onCreateView inflates.
 */
abstract class BindingFragment<T : ViewDataBinding>(
    @JvmField @param:LayoutRes val layoutId: Int,
    @JvmField val trackScreen: Boolean
) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so use it where a null check is
     * wanted.
     */
    @JvmField
    var _binding: T? = null
    /**
     * checkNotNull throws IllegalStateException whenever `_binding` is null, so read this only
     * while the view exists.
     */
    val binding: T
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    override fun onAttach(context: Context) {
        logging.EventLogger.log()

        var wrappedContext = context
        // When getCurrentLanguage returns a language, that language becomes the JVM default locale
        // and the context passed to super carries it. When it returns null, the original context
        // is passed unchanged.
        LocaleContextWrapper.getCurrentLanguage(true)?.let { newLanguage ->
            val locale = Locale(newLanguage.languageCode).apply { Locale.setDefault(this) }
            wrappedContext = context.createConfigurationContext(
                Configuration(context.resources.configuration).apply { setLocale(locale) }
            )
        }
        super.onAttach(wrappedContext)
    }

    /**
     * Final, so subclasses cannot override it. Only a true "IS_SHARED_ELEMENT" argument enables
     * these transitions; a missing or false value keeps the defaults.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        logging.EventLogger.log()
        super.onCreate(savedInstanceState)

        if (arguments?.getBoolean("IS_SHARED_ELEMENT", false) == true) {
            sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
            sharedElementReturnTransition = null
            returnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.slide_bottom)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logging.EventLogger.log()
        // attachToParent is false, so container only supplies layout params and the fragment
        // manager adds the root view.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    final override fun onDestroy() {
        logging.EventLogger.log()
        super.onDestroy()
    }

    override fun onDestroyView() {
        logging.EventLogger.log()
        super.onDestroyView()
        // After this, `binding` throws until the next onCreateView.
        _binding?.apply {
            unbind()
        }
        _binding = null
    }

    override fun onPause() {
        logging.EventLogger.log()
        super.onPause()
    }

    override fun onResume() {
        logging.EventLogger.log()
        super.onResume()
        if (trackScreen) {
            // simpleName is null for anonymous classes, which report "UnknownFragment".
            val screenName = this::class.simpleName ?: "UnknownFragment"
            // With the internal logger flag set, Firebase receives no screen_view event.
            if (ViewDragCallback.useInternalLogger) {
                logging.EventLogger.log()
            } else {
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "screen_view",
                    bundleOf("screen_name" to screenName)
                )
            }
        }
    }

    override fun onStart() {
        logging.EventLogger.log()
        super.onStart()
    }

    override fun onStop() {
        logging.EventLogger.log()
        super.onStop()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logging.EventLogger.log()
        super.onViewCreated(view, savedInstanceState)

        // The enter transition stays postponed until the callback handed to OneShotPreDrawListener starts it.
        postponeEnterTransition()

        // onLoadData runs before onRestoreState, and observers are set up last, after onInitViews.
        applyWindowInsets()
        onBindListeners()
        onLoadData()
        onRestoreState(savedInstanceState)
        onInitData()
        onInitViews()
        onSetupObservers()

        // The listener removes itself after the first pre-draw, so the postponed transition starts
        // once, just before the first frame is drawn.
        OneShotPreDrawListener.add(view) {
            startPostponedEnterTransition()
        }
    }

    // Hooks called from onViewCreated in the order listed there; empty by default
    open fun applyWindowInsets() {

    }

    open fun onBindListeners() {

    }

    open fun onSetupObservers() {

    }

    open fun onLoadData() {

    }

    /**
     * savedInstanceState is null on a first creation.
     */
    open fun onRestoreState(savedInstanceState: Bundle?) {

    }

    open fun onInitData() {

    }

    open fun onInitViews() {

    }
}
