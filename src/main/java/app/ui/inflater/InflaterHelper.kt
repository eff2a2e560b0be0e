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

    /**
     * The same, under the name the meal page's adapter calls.
     */
    @JvmStatic
    fun inflateBinding(parent: ViewGroup, layoutId: Int): ViewDataBinding = inflate(parent, layoutId)
}
