package com.android.ntduc.baseui

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import language.LanguageProvider

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Wrapped once at construction; getContext always returns this same instance.
     */
    private val context = LanguageProvider.wrapContext(application)

    fun getContext(): Context {
        return context
    }
}
