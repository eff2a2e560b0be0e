package base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.locale.LocaleContextWrapper
import logging.EventLogger

/**
 * Base of a dialog drawn from one data-binding layout: inflates layoutId through the app's binding
 * mapper, keeps the binding while the view lives and calls the hooks from onViewCreated, in this
 * order: setupTitle, bindViews, observeState. Resources load in the app language.
 */
abstract class DialogLauncher(@param:LayoutRes private val layoutId: Int) : DialogFragment() {

    private var _binding: ViewDataBinding? = null

    /**
     * The layout's binding; throws IllegalStateException outside the span from onCreateView to
     * onDestroyView.
     */
    fun getBinding(): ViewDataBinding = checkNotNull(_binding) {
        "DialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
    }

    override fun onAttach(context: Context) {
        EventLogger.log()
        super.onAttach(LocaleContextWrapper.wrapContext(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventLogger.log()
        val inflated: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventLogger.log()
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setupTitle(savedInstanceState)
        bindViews()
        observeState()
    }

    override fun onDestroyView() {
        EventLogger.log()
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }

    /** Fills the dialog's texts; savedInstanceState is null on first creation. */
    open fun setupTitle(savedInstanceState: Bundle?) {}

    /** Wires the click listeners of the dialog's views. */
    open fun bindViews() {}

    /** Starts collecting the view model's state. */
    open fun observeState() {}
}
