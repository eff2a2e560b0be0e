package com.orhanobut.hawk;

import android.content.Context;

/** Starts Hawk as the app does, without encryption; Hawk's Encryption type is package-private. */
public final class HawkTestInit {
    private HawkTestInit() {
    }

    public static void init(Context context) {
        Hawk.init(context).setEncryption(new NoEncryption()).build();
    }
}
