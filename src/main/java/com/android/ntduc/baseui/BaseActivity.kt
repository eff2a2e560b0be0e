/*
 * Base activity for data-binding screens that applies a saved app language to the base context
 * before attachment and inflates the constructor's layout through a lazy binding. In onCreate it
 * runs a fixed sequence of overridable setup hooks. Every lifecycle callback shown logs the
 * activity through EventLogger before delegating to the superclass.
 */
package com.android.ntduc.baseui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import androidx.activity.enableEdgeToEdge
import app.locale.LocaleContextWrapper
import logging.EventLogger
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding>(@param:LayoutRes private val layoutId: Int) : BaseAppUI() {

    @Suppress("UNCHECKED_CAST")
    val binding: T by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as T
    }

    init {
        addOnContextAvailableListener {
            EventLogger.log(this.toString())
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        EventLogger.log(this.toString())
        var context = newBase
        // When no language is returned the original context passes through unchanged; otherwise
        // both the JVM default locale and a copied configuration switch to it.
        val language = LocaleContextWrapper.getCurrentLanguage(true)
        if (language != null) {
            val locale = Locale(language.languageCode)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration).apply {
                setLocale(locale)
            }
            context = context.createConfigurationContext(config)
        }
        super.attachBaseContext(context)
    }

    open fun initViews() {}

    open fun initData() {}

    open fun restoreInstanceState(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        EventLogger.log(this.toString(), savedInstanceState.toString())
        super.onCreate(savedInstanceState)

        // Ngăn Activity chạy transition ngay lập tức
        postponeEnterTransition()

        // Transparent status bar and scrim navigation bar, each following dark mode
        enableEdgeToEdge()


        // Hooks run in this order after edge-to-edge setup; restoreInstanceState gets null on a
        // fresh start, and the postponed transition resumes only after all of them return.
        initViews()
        initData()
        restoreInstanceState(savedInstanceState)
        initObservers()
        initAds()
        initCallbacks()

        // Báo cho Activity chạy transition
        startPostponedEnterTransition()

    }

    open fun initObservers() {}

    open fun initAds() {}

    open fun initCallbacks() {}

    override fun onDestroy() {
        EventLogger.log(this.toString())
        super.onDestroy()
        // Reading binding here inflates the layout if no earlier code touched it.
        binding.unbind()
    }

    override fun onStart() {
        EventLogger.log(this.toString())
        super.onStart()
    }

    override fun onStop() {
        EventLogger.log(this.toString())
        super.onStop()
    }

    final override fun onResume() {
        EventLogger.log(this.toString())
        super.onResume()
    }

    final override fun onPause() {
        EventLogger.log(this.toString())
        super.onPause()
    }

    private companion object {
        const val NO_FLAGS = 0
    }

}
