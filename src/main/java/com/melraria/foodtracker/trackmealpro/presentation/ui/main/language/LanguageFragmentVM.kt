package com.melraria.foodtracker.trackmealpro.presentation.ui.main.language

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.android.ntduc.baseui.BaseViewModel
import com.android.ntduc.extensions.language.model.Language

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import languagescreen.LanguageChangeEvent
import languagescreen.LanguageEvent
import languagescreen.LanguageItem

import app.locale.LocaleContextWrapper

import tasks.ViewModelEventTask

@HiltViewModel
class LanguageFragmentVM @Inject constructor(application: Application) : BaseViewModel(application) {

    /**
     * Built once when the view model is created; an item is marked selected only if it equals
     * LocaleContextWrapper.getCurrentLanguage(true) at that moment.
     */
    val _languages = MutableStateFlow(
        Language.ALL.map { part ->
            LanguageItem(
                part,
                part == LocaleContextWrapper.getCurrentLanguage(true)
            )
        }
    )
    val languages: StateFlow<List<LanguageItem>> = _languages.asStateFlow()

    /**
     * Starts from the same current language used to mark the list, so both agree at creation.
     */
    val _languageSelected = MutableStateFlow(LocaleContextWrapper.getCurrentLanguage(true))
    val languageSelected = _languageSelected.asStateFlow()

    fun onEvent(event: LanguageEvent) {
        when (event) {
            is LanguageChangeEvent -> {
                // Runs in viewModelScope, so unfinished work is cancelled when the view model is
                // cleared.
                viewModelScope.launch(block = ViewModelEventTask(this, event, null, 17))
            }
        }
    }
}
