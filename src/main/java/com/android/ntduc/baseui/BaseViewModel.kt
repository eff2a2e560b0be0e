/*
 * Gives view models a locale-wrapped application context, created once at construction and
 * returned by getContext.
 */
package com.android.ntduc.baseui

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import app.locale.LocaleContextWrapper

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val context = LocaleContextWrapper.wrapContext(application)

    fun getContext(): Context {
        return context
    }
}
