package com.qonversion.android.sdk;

import android.app.Activity;

import com.qonversion.android.sdk.dto.QPurchaseModel;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 * Answers as for a user who has bought nothing: no entitlements, no offerings, and no purchase
 * that can go through.
 */
public interface Qonversion {
    void offerings(QonversionOfferingsCallback callback);

    void purchase(Activity context, QPurchaseModel purchaseModel, QonversionEntitlementsCallback callback);

    void checkEntitlements(QonversionEntitlementsCallback callback);

    void restore(QonversionEntitlementsCallback callback);

    static Qonversion initialize(QonversionConfig config) {
        if (Shared.instance == null) {
            Shared.instance = new QonversionInternal();
        }
        return Shared.instance;
    }

    /** The instance that initialize made; calling this before initialize is an error. */
    static Qonversion getSharedInstance() {
        if (Shared.instance == null) {
            throw new IllegalStateException("Qonversion has not been initialized. Call Qonversion.initialize first.");
        }
        return Shared.instance;
    }

    /** Holds the instance that initialize made. */
    final class Shared {
        static Qonversion instance;

        private Shared() {
        }
    }
}
