package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.util.AmountEntry
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Builds the component an activity keeps across configuration changes, under the singleton
 * component.
 */
class RetainedComponentBuilder(private val component: ApplicationComponent) : ActivityRetainedComponentBuilder {

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = ProviderHolder(component)
}

/**
 * Builds an activity's component under its retained component.
 */
class ActivityComponentBuilderImpl(
    private val component: ApplicationComponent,
    private val retained: ProviderHolder,
) : ActivityComponentBuilder {

    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

    override fun build(): ActivityComponent {
        checkNotNull(activity) { "activity must be set" }
        return ComponentModule(component, retained)
    }
}
