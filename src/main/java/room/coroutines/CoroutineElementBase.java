/*
 * Base for coroutine context elements; exposes one shared ExecutorKey instance as KEY.
 */
package room.coroutines;

import app.executor.ExecutorKey;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineElementBase implements CoroutineContext.Element {
    public static final ExecutorKey KEY = new ExecutorKey();
}
