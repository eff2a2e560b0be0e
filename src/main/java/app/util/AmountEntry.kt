package app.util

import androidx.lifecycle.SavedStateHandle
import app.di.ApplicationComponent
import app.di.ProviderHolder
import app.di.ViewModelGraph
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the view-model component for one view model, under the activity's retained component.
 */
class AmountEntry(
    private val component: ApplicationComponent,
    private val retained: ProviderHolder,
) : ViewModelComponentBuilder {

    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent = ViewModelGraph(component, checkNotNull(savedStateHandle))
}
