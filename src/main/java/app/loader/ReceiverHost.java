/*
 * Passes a context and a class straight to ReceiverBase and adds no behavior of its own.
 */
package app.loader;

import app.receiver.ReceiverBase;

import android.content.Context;

public final class ReceiverHost extends ReceiverBase {
    public ReceiverHost(Context ctx, Class cls) {
        super(ctx, cls);
    }

}
