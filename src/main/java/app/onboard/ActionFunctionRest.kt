// Holds the cases of the R8 merge ActionFunction that stay out of the build, moved here verbatim
// from ActionFunction.kt, and why each stays out:
// - 8, 10, 12, 13, 15, 17, 19, 21, 22, 25: screens that stay out of the build (Onboard4/7/8Fragment,
//   Onboard1/10/12/14/3/4/6Style2Fragment).
// - 14: DataBindingUtil.setContentView inlined with the library's private mapper and binding steps
//   (binding.BindingInflater.mapper, MergedDataBinderMapper.b/c), which no served package exposes.
// - 16: CupProgressBar's own private lazy-paint lambda (CupProgressBar.c); the built CupProgressBar
//   makes its paints in its own lazy blocks.
// - 23: MultiTargetTextWatcher stays out of the build.
package app.onboard

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.MergedDataBinderMapper
import app.dialog2.AddWaterDialog
import app.food.update.MultiTargetTextWatcher
import app.selection.ui.AddFoodStrings
import app.selection.ui.SelectedFoodAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment
import databinding.BindingBase
import binding.BindingInflater
import com.android.ntduc.customview.progress_bar.cup.CupProgressBar
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_4.Onboard4Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8.Onboard8Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_10.Onboard10Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_12.Onboard12Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3.Onboard3Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6.Onboard6Style2Fragment

/**
 * The cases of [ActionFunction] that stay out of the build (see the head of this file).
 */
class ActionFunctionRest(val target: Any, val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (id) {
            8 -> (target as Onboard4Fragment).requireParentFragment().requireParentFragment()
            10 -> (target as Onboard7Fragment).requireParentFragment().requireParentFragment()
            12 -> (target as Onboard8Fragment).requireParentFragment().requireParentFragment()
            13 -> (target as Onboard1Style2Fragment).requireParentFragment().requireParentFragment()
            14 -> {
                val activity = target as BaseFlowActivity
                val defaultMapper: DataBinderMapperImpl = BindingInflater.mapper
                val layoutId = activity.layoutId
                // The content view is set before the content group is read, so its children are
                // the roots just inflated from layoutId.
                activity.setContentView(layoutId)
                val group = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                val childCount = group.childCount
                val mapper: MergedDataBinderMapper = BindingInflater.mapper
                // A single inflated root is bound directly, several roots are bound together.
                val binding: BindingBase? = if (childCount == 1) {
                    // With one child, getChildAt(childCount - 1) is getChildAt(0).
                    mapper.b(layoutId, group.getChildAt(childCount - 1))
                } else {
                    // With no children this branch runs and builds an empty array.
                    val views = Array<View>(childCount) { i -> group.getChildAt(i) }
                    mapper.c(layoutId, views)
                }
                binding
            }
            15 -> (target as Onboard10Style2Fragment).requireParentFragment().requireParentFragment()
            16 -> CupProgressBar.c(target as CupProgressBar)
            17 -> (target as Onboard12Style2Fragment).requireParentFragment().requireParentFragment()
            19 -> (target as Onboard14Style2Fragment).requireParentFragment().requireParentFragment()
            21 -> (target as Onboard3Style2Fragment).requireParentFragment().requireParentFragment()
            22 -> (target as Onboard4Style2Fragment).requireParentFragment().requireParentFragment()
            // The watcher is built for the dialog on each call; nothing is reused.
            23 -> MultiTargetTextWatcher(target as AddWaterDialog, 9)
            25 -> (target as Onboard6Style2Fragment).requireParentFragment().requireParentFragment()
            // From ActionFunction.kt, ids 20 and 24 (style-2 onboarding pages), whose screens stay
            // out of the build.
            20 -> (target as Onboard2Style2Fragment).requireParentFragment().requireParentFragment()
            24 -> (target as Onboard5Style2Fragment).requireParentFragment().requireParentFragment()
            else -> Unit
        }
    }
}
