package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.locale.LocaleContextWrapper
import logging.EventLogger

/**
 * Base of the screens that host a data binding: inflates layoutId through the app's binding
 * mapper, keeps the binding for the view's lifetime and calls the hooks below from onViewCreated,
 * in this order: applyWindowInsets, initView, setupViews, initListeners, onClickEvent,
 * observeState. Resources load in the app language (LocaleContextWrapper).
 */
abstract class BaseFragment<T : ViewDataBinding>(
    @JvmField @param:LayoutRes val layoutId: Int,
    @JvmField val trackScreen: Boolean = true
) : Fragment() {

    @JvmField
    var _binding: T? = null

    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView.
     */
    val binding: T
        get() = checkNotNull(_binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }

    override fun onAttach(context: Context) {
        EventLogger.log()
        super.onAttach(LocaleContextWrapper.wrapContext(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventLogger.log()
        val inflated: T = DataBindingUtil.inflate(inflater, layoutId, container, false)
        inflated.lifecycleOwner = viewLifecycleOwner
        _binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventLogger.log()
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
        initView(savedInstanceState)
        setupViews()
        initListeners()
        onClickEvent()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        if (trackScreen) {
            EventLogger.log(this::class.simpleName ?: "UnknownFragment")
        }
    }

    override fun onDestroyView() {
        EventLogger.log()
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }

    /** Reads arguments and restored state; savedInstanceState is null on first creation. */
    open fun initView(savedInstanceState: Bundle?) {}

    /** Sets the views up. */
    open fun setupViews() {}

    /** Wires click and other listeners. */
    open fun initListeners() {}

    /** Wires the click listeners of the screen's buttons. */
    open fun onClickEvent() {}

    /** Fits the screen to the system bars. */
    open fun applyWindowInsets() {}

    /** The binding, as the screens that read it through a call name it. */
    fun requireBinding(): T = binding

    /** Starts collecting the view model's state. */
    open fun observeState() {}
}
