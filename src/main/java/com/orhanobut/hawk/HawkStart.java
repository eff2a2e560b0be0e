package com.orhanobut.hawk;

import android.content.Context;

/**
 * Builds the Hawk store the app keeps its settings in, unencrypted: the Conceal library Hawk
 * encrypts with by default is not served. Hawk's Encryption type is package-private, so the
 * builder's setEncryption can only be called from Hawk's own package.
 */
public final class HawkStart {

    private HawkStart() {
    }

    /**
     * Resets the facade to Hawk's empty one (as before any build), without Hawk.destroy's check
     * that a store was built.
     */
    public static void reset() {
        Hawk.hawkFacade = new HawkFacade.EmptyHawkFacade();
    }

    public static void build(Context context) {
        Hawk.init(context).setEncryption(new NoEncryption()).build();
    }
}
