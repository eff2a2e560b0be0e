package app.ui.helpers

import androidx.databinding.ViewDataBinding
import app.addfood.viewmodel.BindingFragment

/**
 * The fragment's binding under its getter's name, for callers that read it as getBinding(); it
 * throws outside the span from onCreateView to onDestroyView, as [BindingFragment.binding] does.
 */
fun <T : ViewDataBinding> BindingFragment<T>.getBinding(): T = binding

/** The fragment's binding for callers that read it as requireBinding(); as [getBinding]. */
fun <T : ViewDataBinding> BindingFragment<T>.requireBinding(): T = binding
