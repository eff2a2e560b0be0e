package views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates [layoutId] for a list item of this parent, not yet attached to it, and returns its
 * binding.
 */
fun <T : ViewDataBinding> ViewGroup.inflate(layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)
