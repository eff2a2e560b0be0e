package app.util

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * What an activity needs to make its view models: the view models the graph builds ([keys]) and
 * the builder of their component.
 */
class CompositeAdapter(
    val size: Int,
    @JvmField val keys: Map<Class<*>, Boolean>,
    @JvmField val builder: ViewModelComponentBuilder,
)
