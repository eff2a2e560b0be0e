package app.guide

import app.ui.binding.ItemFrameTwoText
import app.ui.helpers.setSafeOnClickListener
import android.os.Bundle
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import com.orhanobut.hawk.Hawk

/**
 * Offers the add-food tutorial to a user who has logged no food yet. "Not now" (titleView) runs
 * [onPositiveClick], "Show me how" (subtitleView) [onNegativeClick], as TutorialCheckCoroutine
 * wires them (positive ends the tutorial, negative starts the quick-add coach mark); either closes
 * the dialog. It is shown with BaseDialogFragment.showDialog. It is offered once: showing it stores
 * Hawk KEY_SHOW_TUTORIAL false, which the tutorial check (TutorialCheckCoroutine) reads.
 */
class TutorialDialog : BaseDialogFragment<ItemFrameTwoText>(R.layout.dialog_tutorial) {

    var onPositiveClick: () -> Unit = {}
    var onNegativeClick: () -> Unit = {}

    override fun initView(savedInstanceState: Bundle?) {
        Hawk.put("KEY_SHOW_TUTORIAL", false)
    }

    override fun initListener() {
        binding.titleView.setSafeOnClickListener {
            dismiss()
            onPositiveClick()
        }
        binding.subtitleView.setSafeOnClickListener {
            dismiss()
            onNegativeClick()
        }
    }
}
