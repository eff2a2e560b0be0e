package app.ui.helpers

import Ac.F_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Y_2
import androidx.lifecycle.n_2

suspend fun Fragment.collectWhenStarted(block: suspend F_2.() -> Unit) {
    // Passes viewLifecycleOwner, not the fragment itself, with state STARTED.
    return Y_2.i(
        viewLifecycleOwner,
        n_2.STARTED,
        block,
    )
}
