/*
 * Dialog offering removal of ads: initView fills the description with the app name, and
 * initListener attaches the close, later and update buttons.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.dialog

import android.os.Bundle
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.FrameBinding as FragmentRemoveAdsBinding
import app.ui.helpers.setSafeOnClickListener as setOnSafeClickListener
import removeads.RemoveAdsClickListener

class RemoveAdsDialogFragment : BaseDialogFragment<FragmentRemoveAdsBinding>(R.layout.dialog_remove_ads) {


    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // The string resource takes one format argument, filled with the app's name so the
            // text follows the app_name resource.
            description.text = getString(
                R.string.s_is_supported_by_ads_we_hope_you_understand_please_upgrade_to_premium_for_an_uninterrupted_experience,
                getString(R.string.app_name),
            )
        }
    }

    override fun initListener() {
        binding.run {
            // One listener class serves all three buttons, and it gets only the dialog and an
            // index: 0 is close, 1 is later and 2 is update.
            close.setOnSafeClickListener(RemoveAdsClickListener(this@RemoveAdsDialogFragment, 0))
            later.setOnSafeClickListener(RemoveAdsClickListener(this@RemoveAdsDialogFragment, 1))
            update.setOnSafeClickListener(RemoveAdsClickListener(this@RemoveAdsDialogFragment, 2))
        }
    }

}
