package app.util.ui

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short messages of the screens.
 */
object ToastUtils {

    /** Shows [text] briefly over the fragment's screen. */
    @JvmStatic
    fun showToast(fragment: Fragment, text: String) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
