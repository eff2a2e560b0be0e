package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.util.AmountEntry
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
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

/**
 * Builds a fragment's component under its activity's component.
 */
class FragmentComponentBuilderImpl(private val activityComponent: ComponentModule) : FragmentComponentBuilder {

    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

    override fun build(): FragmentComponent {
        checkNotNull(fragment) { "fragment must be set" }
        return FragmentComponentImpl(activityComponent)
    }
}
