/*
 * Collects a flow of Float values and drops each one, through a shared singleton.
 */
package app.food.amount;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class EmptyFloatCollector implements FlowCollector {
    public static final EmptyFloatCollector INSTANCE = new EmptyFloatCollector();

    // Collected values are ignored
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Non-Float values fail the cast; null and non-null both give Unit.
        return ((Float) obj) == null ? Unit.INSTANCE : Unit.INSTANCE;
    }
}
