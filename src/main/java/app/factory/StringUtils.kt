package app.factory

import app.di.ApplicationComponent
import app.di.SwitchingProvider
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The scoped provider of the singleton component's binding [id]: built once, on first use.
 */
object StringUtils {
    @JvmStatic
    fun provide(component: ApplicationComponent, id: Int): Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(component, id))
}
