package generated

import dagger.hilt.internal.GeneratedComponentManager

/** A screen that hands out its Hilt component, as Hilt's generated fragment bases do. */
typealias ComponentManagerOwner = GeneratedComponentManager<Any>
