/*
 * Base class for full-screen dialogs that use data binding. The layout passed to the constructor
 * is inflated into a private binding read through a throwing getter, and initView, initListener
 * and initData run in that order after the window is configured. The window gets a transparent
 * background, match-parent size, the DialogAnimation style, and a decor-view touch listener that
 * dismisses the dialog. onCancelAction and onDismissAction let callers react to cancel and dismiss
 * without subclassing. Lifecycle callbacks log through EventLogger, onAttach passes on a
 * locale-wrapped context, and onResume logs the subclass name as a screen.
 */
package com.android.ntduc.baseui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.melraria.foodtracker.trackmealpro.R
import com.core.adslib.sdk.tracking.Tracking

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.locale.LocaleContextWrapper

import logging.EventLogger

abstract class BaseDialogFragment<T : ViewDataBinding>(
    val contentLayoutId: Int,
) : DialogFragment() {

    private var _binding: T? = null

    /**
     * Both default to no-op lambdas, so they are never null. Assign them before the dialog can be
     * cancelled or dismissed.
     */
    var onCancelAction: () -> Unit = {}
    var onDismissAction: () -> Unit = {}

    open fun initView(savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initData() {}

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window error() throws
     * IllegalStateException.
     */
    val binding: T get() {
        return _binding ?: error(
            "DialogFragment ${this@BaseDialogFragment} binding cannot be accessed before onCreateView() or after onDestroyView()"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        EventLogger.log()
        _binding = DataBindingUtil.inflate(inflater, contentLayoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventLogger.log()
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the window setup is
        // skipped.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.DialogAnimation)
            // Reached only by touches that no child view consumed. It dismisses the dialog and
            // returns true to consume the event.
            decorView.setOnTouchListener { _, _ ->
                dismiss()
                true
            }
        }
        // The hooks run after the window setup, in this fixed order, so listeners can rely on
        // views prepared in initView.
        initView(savedInstanceState)
        initListener()
        initData()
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
        _binding?.unbind()
        // Clearing the field makes the binding getter throw from here on.
        _binding = null
    }

    override fun onDestroy() {
        EventLogger.log()
        super.onDestroy()
    }

    /**
     * Runs only the caller's cancel hook and does not call super.onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelAction()
    }

    override fun dismiss() {
        val fragment = this@BaseDialogFragment
        // onDismissAction runs before super.dismiss, and only for a visible dialog. If the hook
        // throws, super.dismiss is skipped and the exception is printed.
        if (fragment.isVisible) {
            try {
                onDismissAction()
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val fragment = this@BaseDialogFragment
        // A dialog that is already visible is not shown again.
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

    /**
     * Uses the fragment's current tag, which is null until the fragment has been added, so a first
     * show passes a null tag.
     */
    fun showDialog(manager: FragmentManager) {
        show(manager, tag)
    }
}
