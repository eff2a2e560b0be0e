/*
 * Logs each Double emitted by a flow through the static EventLogger.log, one value per call; the
 * single shared instance holds no state.
 */
package app.height;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import state.SharedState;

import logging.EventLogger;

public final class HeightLogCollector implements FlowCollector {

    public static final HeightLogCollector instance = new HeightLogCollector();

    @Override
    public final Object emit(Object value, Continuation $completion) {
        Double height = (Double) value;
        EventLogger logger = SharedState.instance;

        Object[] objects = new Object[]{height};
        // Throws NullPointerException when SharedState.instance is null, before anything is
        // logged.
        logger.getClass();

        EventLogger.log(objects);
        return Unit.INSTANCE;
    }
}
