package app.ui.helpers

import Ac.F_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.n_2
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity

suspend fun BaseFlowActivity.collectWhenStarted(block: suspend F_2.() -> Unit) {
    // The activity itself is passed as the owner, with state STARTED.
    return Y_2.i(
        this@collectWhenStarted,
        n_2.STARTED,
        block,
    )
}
