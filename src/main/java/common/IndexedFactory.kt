package common

import android.app.Application
import app.data.DataModule
import app.di.ApplicationComponent
import app.model.ModelRegistry
import app.repository.RepositoryModule
import app.tracker.mealpage.AppUtils
import dagger.hilt.android.internal.managers.ComponentSupplier
import logging.EventLogger

/**
 * Supplies the component that [kind] selects to a Hilt component manager. Kind 12 is the
 * application's singleton component, built from the application's context and its modules; the
 * stateless modules R8 merged into shared classes are passed as plain instances.
 */
class IndexedFactory(private val application: Application, private val kind: Int) : ComponentSupplier {

    override fun get(): Any {
        return when (kind) {
            12 -> ApplicationComponent(
                Any(), ModelRegistry(application), AppUtils(0), Any(),
                RepositoryModule(), DataModule(), AppUtils(1), EventLogger()
            )
            else -> throw AssertionError(kind)
        }
    }
}
