package app.ui.inflater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates the data binding of a list item's layout for a RecyclerView (not attached: the
 * RecyclerView adds the view itself).
 */
object InflaterHelper {

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
}
package app.ui.inflater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates list rows through data binding.
 */
object InflaterHelper {
    /**
     * Inflates the layout [layoutId] for a row of [parent] (not attached) and returns its binding.
     */
    @JvmStatic
    fun inflateBinding(parent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
}
