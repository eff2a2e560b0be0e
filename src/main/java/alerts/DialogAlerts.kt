package alerts

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Tells the user something in a plain dialog with one OK button.
 */
fun Fragment.showDialog(@StringRes messageId: Int) {
    AlertDialog.Builder(requireContext())
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
