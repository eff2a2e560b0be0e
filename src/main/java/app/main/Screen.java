/*
 * Base for destinations: subclasses supply an id; args is an optional mutable Bundle.
 */
package app.main;

import android.os.Bundle;

public abstract class Screen {
    public Bundle args;

    public abstract int getDestinationId();
}
