package components

import dagger.hilt.internal.GeneratedComponentManager

/**
 * A screen that builds its own Hilt component (the component manager Hilt's processor would give
 * an @AndroidEntryPoint fragment).
 */
interface ComponentManagerOwner : GeneratedComponentManager<Any>
