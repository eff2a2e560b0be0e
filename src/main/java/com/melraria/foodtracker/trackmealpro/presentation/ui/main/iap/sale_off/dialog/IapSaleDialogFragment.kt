/*
 * A sale-offer dialog that the user cannot dismiss by pressing back or tapping outside. On first
 * access it lazily builds two view models, IapVM and IapSaleVM, each from three
 * IapSaleViewModelProducer instances with indices 0–5. The close and continue buttons are wired to
 * IapSaleClickAction handlers. Data setup starts an IapSaleCollectTask tied to the lifecycle. Each
 * handler and task is given the fragment itself, which also holds the mutable saleStep,
 * onPurchaseClick and saleAnimator fields.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog

import android.animation.ValueAnimator

import app.ui.lifecycle.launchInLifecycle

import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.base.IapSaleVM
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.base.IapVM

import iapsale.IapSaleClickAction
import iapsale.IapSaleCollectTask
import iapsale.IapSaleViewModelProducer

import app.ui.helpers.setSafeOnClickListener as onSafeClick

import app.ui.binding.ImageCardBaseBinding as DialogIapSaleBinding

import viewmodels.viewModelLazy

class IapSaleDialogFragment : BaseDialogFragment<DialogIapSaleBinding>(
    R.layout.dialog_iap_sale
) {
    /**
     * Resolved only on first read, so touching it before the fragment is attached can fail in the
     * producers.
     */
    val iapViewModel: IapVM by viewModelLazy(
        this,
        IapVM::class,
        IapSaleViewModelProducer(this, 0),
        IapSaleViewModelProducer(this, 1),
        IapSaleViewModelProducer(this, 2)
    )
    val iapSaleViewModel: IapSaleVM by viewModelLazy(
        this,
        IapSaleVM::class,
        IapSaleViewModelProducer(this, 3),
        IapSaleViewModelProducer(this, 4),
        IapSaleViewModelProducer(this, 5)
    )

    /**
     * Starts at 0 for every new fragment instance.
     */
    var saleStep = 0

    /** Runs after the close button has closed the dialog (the paywall's first close leaves through it). */
    var onPurchaseClick: (() -> Unit)? = null
    var saleAnimator: ValueAnimator? = null

    init {
        // With this false, the dialog can only be closed from code, such as the close handler.
        isCancelable = false
    }

    override fun initListener() {
        // Both buttons share one action type, told apart by index: 0 for close and 1 for continue.
        binding.close.onSafeClick(IapSaleClickAction(this, 0))
        binding.btnContinue.onSafeClick(IapSaleClickAction(this, 1))
    }

    override fun initData() {
        launchInLifecycle(IapSaleCollectTask(this, null, 1))
    }

    /** Shows the dialog in [manager], as [showDialog] does. */
    fun show(manager: androidx.fragment.app.FragmentManager) = showDialog(manager)

    override fun onDestroyView() {
        // Cancelled before the base teardown, so no further animation updates run against a view
        // being destroyed.
        saleAnimator?.cancel()
        super.onDestroyView()
    }
}
