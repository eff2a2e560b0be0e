/*
 * Maps Lifecycle.Event ordinals to small case numbers, ON_START to 1 and ON_STOP to 2, so code can
 * switch on an int.
 */
package app.di;

import androidx.lifecycle.Lifecycle;

// Ordinal table used when switching over lifecycle events.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // If the running library lacks a constant, NoSuchFieldError is swallowed and that slot
        // stays 0, which matches no case.
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
