package extensions

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Fragment helpers for the Java screens' listeners.
 */
object FragmentExtensions {

    /**
     * Shows the message [resId] as a short toast over the fragment's screen.
     */
    @JvmStatic
    fun showMessage(fragment: Fragment, @StringRes resId: Int) {
        Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows [message] as a short toast over the fragment's screen.
     */
    @JvmStatic
    fun showMessage(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
