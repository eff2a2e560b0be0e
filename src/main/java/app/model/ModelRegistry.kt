package app.model

import android.content.Context

/**
 * The application context module of the singleton component: it hands the application's context
 * to the bindings that need it.
 */
class ModelRegistry(context: Context) {
    @JvmField
    val context: Context = context.applicationContext
}
