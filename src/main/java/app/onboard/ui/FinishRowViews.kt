package app.onboard.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConstraintFrameBinding
import app.ui.binding.ItemRowBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment

/*
 * The finish page's rows under the names its animations give them: each row's bar (the frame
 * that grows), its day, its current weight, its goal date (the two plan rows only) and its goal
 * weight; and the page's binding.
 */

/** The row's bar. */
val ItemRowBinding.viewWhite: View get() = container

/** The row's day. */
val ItemRowBinding.txtToday: TextView get() = titleView

/** The row's current weight. */
val ItemRowBinding.weightCurrent: TextView get() = subtitleView

/** The row's goal date. */
val ItemRowBinding.dateGoal: TextView get() = labelView

/** The row's goal weight. */
val ItemRowBinding.weightGoal: TextView get() = detailView

/** The first row's bar. */
val ConstraintFrameBinding.viewWhite: View get() = frame

/** The first row's day. */
val ConstraintFrameBinding.txtToday: TextView get() = firstLabel

/** The first row's current weight. */
val ConstraintFrameBinding.weightCurrent: TextView get() = secondLabel

/** The first row's goal weight. */
val ConstraintFrameBinding.weightGoal: TextView get() = thirdLabel

/** The finish page's binding, as its animations read it. */
fun Onboard14Style2Fragment.getBinding(): ViewDataBinding = binding
