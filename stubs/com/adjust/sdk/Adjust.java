package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK: the real SDK reports events to its server, which cannot be reached here.
 * Events are tracked nowhere.
 */
public final class Adjust {
    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
