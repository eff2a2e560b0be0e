package app.addfood.viewmodel

import androidx.databinding.ViewDataBinding

/**
 * The screen's binding under the getter name the screens call (the property is [BindingFragment.binding]).
 */
fun <T : ViewDataBinding> BindingFragment<T>.getBinding(): T = binding
