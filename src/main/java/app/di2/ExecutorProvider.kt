/*
 * Builds coroutine dispatchers for a Firebase-style component container. create casts the
 * container to DependencyContainer, looks up the Executor bound under the qualifier that kind
 * selects, and wraps it with CoroutineLauncher.toDispatcher. Kind 1 selects the background
 * executor, 2 the lightweight one and 3 the blocking one. The companion object holds one shared
 * instance for each kind from 0 to 4.
 */
package app.di2

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import container.DependencyContainer
import dispatch.CoroutineLauncher
import qualifiers.BackgroundExecutorQualifier
import qualifiers.BlockingExecutorQualifier
import qualifiers.LightweightExecutorQualifier
import qualifiers.UiExecutorQualifier
import java.util.concurrent.Executor

/**
 * Wraps the executor selected by [kind] as a coroutine dispatcher; kinds 0 and 4 both use
 * the UI executor.
 */
internal class ExecutorProvider(private val kind: Int) :
    ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        // This cast throws ClassCastException when the container passed in is any other
        // ComponentContainer type.
        val dependencyContainer = container as DependencyContainer
        // Any value other than 1, 2 or 3, negative ones included, falls through to the UI executor
        // in the else branch.
        return when (kind) {
            // Each branch requests the Executor registered under its qualifier class; the result
            // is typed Any because the factory is ComponentFactory<Any>.
            1 -> {
                CoroutineLauncher.toDispatcher(
                    dependencyContainer.get(Qualified.qualified(
                        BackgroundExecutorQualifier::class.java,
                        Executor::class.java,
                    ))
                )
            }

            2 -> {
                CoroutineLauncher.toDispatcher(
                    dependencyContainer.get(Qualified.qualified(
                        LightweightExecutorQualifier::class.java,
                        Executor::class.java,
                    ))
                )
            }

            3 -> {
                CoroutineLauncher.toDispatcher(
                    dependencyContainer.get(Qualified.qualified(
                        BlockingExecutorQualifier::class.java,
                        Executor::class.java,
                    ))
                )
            }

            else -> {
                CoroutineLauncher.toDispatcher(
                    dependencyContainer.get(Qualified.qualified(
                        UiExecutorQualifier::class.java,
                        Executor::class.java,
                    ))
                )
            }
        }
    }

    /**
     * MAIN_PROVIDER and UI_PROVIDER are separate objects, yet both wrap the same UI-qualified
     * executor.
     */
    companion object {
        val MAIN_PROVIDER: ExecutorProvider =
            ExecutorProvider(0)
        val DEFAULT_PROVIDER: ExecutorProvider =
            ExecutorProvider(1)
        val LITE_PROVIDER: ExecutorProvider =
            ExecutorProvider(2)
        val BLOCKING_PROVIDER: ExecutorProvider =
            ExecutorProvider(3)
        val UI_PROVIDER: ExecutorProvider =
            ExecutorProvider(4)
    }
}
