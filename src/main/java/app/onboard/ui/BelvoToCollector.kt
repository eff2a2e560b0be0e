/*
 * Reacts to each emitted goal mode by showing exactly one of three sibling layouts in the
 * fragment's CircleProgressBinding and hiding the other two. The mode is matched by id against the
 * three UserBelvoTo constants.
 */
package app.onboard.ui

import app.ui.binding.CircleProgressBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment
import kotlinx.coroutines.flow.FlowCollector

class BelvoToCollector(val fragment: Onboard14Style2Fragment) : FlowCollector<UserBelvoTo?> {
    override suspend fun emit(value: UserBelvoTo?) {
        // A null emission returns early and leaves the current visibility untouched.
        val mode = value ?: return
        val uId = mode.id
        val weightMaintain = UserBelvoTo.weightMaintain.id
        val weightLoss = UserBelvoTo.weightLoss.id
        val weightGain = UserBelvoTo.weightGain.id
        // Ids are compared, not objects, and an id matching none of the three constants changes no
        // view. Maintain shows toggleView, loss shows switchTwo, and gain shows switchOne.
        when (uId) {
            weightMaintain -> {
                // Each access casts getBinding() again, and the cast throws if the fragment's
                // binding is not a CircleProgressBinding.
                showView((fragment.getBinding() as CircleProgressBinding).toggleView.root)
                hideView((fragment.getBinding() as CircleProgressBinding).switchOne.root)
                hideView((fragment.getBinding() as CircleProgressBinding).switchTwo.root)
            }

            weightLoss -> {
                hideView((fragment.getBinding() as CircleProgressBinding).toggleView.root)
                hideView((fragment.getBinding() as CircleProgressBinding).switchOne.root)
                showView((fragment.getBinding() as CircleProgressBinding).switchTwo.root)
            }

            weightGain -> {
                hideView((fragment.getBinding() as CircleProgressBinding).toggleView.root)
                showView((fragment.getBinding() as CircleProgressBinding).switchOne.root)
                hideView((fragment.getBinding() as CircleProgressBinding).switchTwo.root)
            }
        }
    }
}
