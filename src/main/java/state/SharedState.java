/*
 * Holds the process-wide EventLogger used for logging and a volatile, initially empty array of
 * loggers, both assigned once when the class loads.
 */
package state;

import java.util.ArrayList;

import logging.EventLogger;

public abstract class SharedState {

    public static final EventLogger instance;
    public static volatile EventLogger[] instances;

    static {
        EventLogger logger = new EventLogger();
        new ThreadLocal();
        instance = logger;
        new ArrayList();
        instances = new EventLogger[0];
    }
}
