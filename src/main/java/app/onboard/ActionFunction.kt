package app.onboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.MergedDataBinderMapper
import app.dialog2.AddWaterDialog
import app.food.update.MultiTargetTextWatcher
import app.selection.ui.AddFoodStrings
import app.selection.ui.SelectedFoodAdapter
import app.ui.helpers.BrowserLauncher
import databinding.BindingBase
import binding.BindingInflater
import com.android.ntduc.customview.progress_bar.cup.CupProgressBar
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMY2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWMYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWY2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.loading.ScanLoadingFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_4.Onboard4Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8.Onboard8Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_10.Onboard10Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_12.Onboard12Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3.Onboard3Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6.Onboard6Style2Fragment
import com.core.adslib.sdk.openbeta.AppOpenManager
import toast.ToastHolder

/**
 * Runs one of several small actions, picked by [id], against [target].
 */
class ActionFunction(val target: Any, val id: Int) : Function0<Any?> {

    /**
     * The result is either a looked-up value, a newly built object, or Unit for ids that only
     * cause side effects.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (id) {
            // requireArguments throws IllegalStateException when the fragment has no arguments; a
            // missing key gives null.
            0 -> (target as ScanLoadingFragment).requireArguments().getString("KEY_URL")
            1 -> (target as ScanResultFragment).requireArguments().getParcelable<Food>("KEY_FOOD")
            2 -> {
                val context = target as Context
                // Only one toast is shown at a time: the previous one is cancelled first.
                ToastHolder.current?.cancel()
                // The holder is cleared before the new toast is made, so it never keeps a
                // cancelled toast if creation fails.
                ToastHolder.current = null
                val toast = Toast.makeText(context, 2132017842, Toast.LENGTH_SHORT)
                ToastHolder.current = toast
                toast?.show()
                Unit
            }
            3 -> {
                (target as StartingHeightFragment).requireActivity().onBackPressedDispatcher.d()
                Unit
            }
            4 -> {
                (target as StartingWeightFragment).requireActivity().onBackPressedDispatcher.d()
                Unit
            }
            // Ids 5 to 10, 12, 13, 15, 17, 19 to 22, 24 and 25 need a fragment nested two levels
            // deep; otherwise requireParentFragment throws IllegalStateException.
            5 -> (target as Onboard1Fragment).requireParentFragment().requireParentFragment()
            6 -> (target as Onboard2Fragment).requireParentFragment().requireParentFragment()
            7 -> (target as Onboard3Fragment).requireParentFragment().requireParentFragment()
            8 -> (target as Onboard4Fragment).requireParentFragment().requireParentFragment()
            9 -> (target as CreateFoodOptionFragment).requireParentFragment().requireParentFragment()
            10 -> (target as Onboard7Fragment).requireParentFragment().requireParentFragment()
            11 -> (target as AppOpenManager).getAdResumed()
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
            18 -> {
                val context = (target as EditFoodFragment).requireContext()
                SelectedFoodAdapter(context, AddFoodStrings.EDIT_FOOD)
            }
            19 -> (target as Onboard14Style2Fragment).requireParentFragment().requireParentFragment()
            20 -> (target as Onboard2Style2Fragment).requireParentFragment().requireParentFragment()
            21 -> (target as Onboard3Style2Fragment).requireParentFragment().requireParentFragment()
            22 -> (target as Onboard4Style2Fragment).requireParentFragment().requireParentFragment()
            // The watcher is built for the dialog on each call; nothing is reused.
            23 -> MultiTargetTextWatcher(target as AddWaterDialog, 9)
            24 -> (target as Onboard5Style2Fragment).requireParentFragment().requireParentFragment()
            25 -> (target as Onboard6Style2Fragment).requireParentFragment().requireParentFragment()
            26 -> {
                val context = (target as IapPacketMY2Fragment).requireContext()
                // Ids 26 to 28 and the else branch open the same help page and differ only in the
                // fragment type that supplies the context.
                BrowserLauncher.openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
            27 -> {
                val context = (target as IapPacketMYFragment).requireContext()
                BrowserLauncher.openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
            28 -> {
                val context = (target as IapPacketWMYFragment).requireContext()
                BrowserLauncher.openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
            else -> {
                val context = (target as IapPacketWY2Fragment).requireContext()
                BrowserLauncher.openUrl(context, "https://support.google.com/googleplay/answer/2479637")
                Unit
            }
        }
    }
}
