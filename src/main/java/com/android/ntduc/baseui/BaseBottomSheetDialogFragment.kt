/*
 * Base class for bottom sheets that use data binding. It inflates the layout passed to the
 * constructor into `binding`, then runs initView, initListener and initData in that order once the
 * view exists, and releases the binding when the view is torn down. Each lifecycle callback logs
 * through EventLogger, onAttach passes a locale-wrapped context to the superclass, and onResume
 * logs the concrete subclass name as a screen. The sheet opens with a peek height taken from the
 * screen height. show and dismiss check isVisible first and print exceptions instead of throwing
 * them.
 */
package com.android.ntduc.baseui

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.core.adslib.sdk.tracking.Tracking
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.locale.LocaleContextWrapper

import logging.EventLogger

import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding>(val contentLayoutId: Int) :
    BottomSheetDialogFragment() {
    /**
     * Public and exposed to Java as a plain field. It is null outside the
     * onCreateView–onDestroyView window, so Java callers must check it or use getBinding.
     */
    @JvmField
    var binding: T? = null

    open fun initView(savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initData() {}

    /**
     * Non-null accessor over binding. error() throws IllegalStateException when this is called
     * outside that window, for example from a callback that fires after onDestroyView.
     */
    fun getBinding(): T {
        return binding ?: error(
            "BottomSheetDialogFragment ${this@BaseBottomSheetDialogFragment} binding cannot be accessed before onCreateView() or after onDestroyView()"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        EventLogger.log()
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, contentLayoutId, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventLogger.log()
        super.onViewCreated(view, savedInstanceState)
        // The hooks run after super so subclasses see a fully created view, and in this fixed
        // order so listeners can rely on views set up in initView.
        initView(savedInstanceState)
        initListener()
        initData()
    }

    /**
     * Final so the peek-height setup always runs; super must return a BottomSheetDialog or the cast
     * throws ClassCastException.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Peek height is set on show because the design_bottom_sheet container is looked up in the
        // dialog only once it is showing.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null){

                dialog.setCanceledOnTouchOutside(true)

                // peek at two thirds of the screen height
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // System display metrics give the full screen height, not the window height. For
                // example, 2400 px becomes 1600 px after the integer math below.
                var wh = Resources.getSystem().displayMetrics.heightPixels.toInt()
                wh = wh * 2 / 3
                behavior.peekHeight = wh
                // Relayout so the new peek height applies to the sheet that is already on screen.
                bottomSheet.requestLayout()
            }
        }
        return dialog
    }

    override fun onResume() {
        EventLogger.log()
        super.onResume()
        // simpleName is null for anonymous subclasses, hence the fallback.
        val screenName = this::class.simpleName ?: "UnknownDialog"
        Tracking.logScreen(screenName)
    }

    override fun onAttach(context: Context) {
        EventLogger.log()
        // The superclass receives the wrapped context in place of the one supplied by the host.
        super.onAttach(LocaleContextWrapper.wrapContext(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventLogger.log()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        EventLogger.log()
        super.onStart()
    }

    override fun onPause() {
        EventLogger.log()
        super.onPause()
    }

    override fun onStop() {
        EventLogger.log()
        super.onStop()
    }

    override fun onDestroyView() {
        EventLogger.log()
        super.onDestroyView()
        // Unbinding runs after super. Clearing the field makes later getBinding calls fail fast.
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        EventLogger.log()
        super.onDestroy()
    }

    override fun dismiss() {
        val fragment = this@BaseBottomSheetDialogFragment
        // Only a visible sheet is dismissed, and calls in any other state do nothing. Exceptions
        // from super are printed, not propagated.
        if (fragment.isVisible) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val fragment = this@BaseBottomSheetDialogFragment
        // A sheet that is already visible is not shown again. In every other state the removal
        // below runs first.
        if (fragment.isVisible) return
        try {
            // drop a stale instance before showing again
            val ft = manager.beginTransaction()
            ft.remove(this)
            ft.commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
