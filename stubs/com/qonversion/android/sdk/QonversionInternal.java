package com.qonversion.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qonversion.android.sdk.dto.QPurchaseModel;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.QonversionErrorCode;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback;

import java.util.Collections;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 * The user has no entitlement; offerings cannot be loaded and a purchase cannot start, since the
 * store is not there. Answers come on the main thread, as the real SDK's do.
 */
final class QonversionInternal implements Qonversion {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void offerings(QonversionOfferingsCallback callback) {
        main.post(() -> callback.onError(new QonversionError(QonversionErrorCode.NetworkConnectionFailed,
                "The offerings cannot be loaded.")));
    }

    @Override
    public void purchase(Activity context, QPurchaseModel purchaseModel, QonversionEntitlementsCallback callback) {
        main.post(() -> callback.onError(new QonversionError(QonversionErrorCode.BillingUnavailable,
                "The store is not available.")));
    }

    @Override
    public void checkEntitlements(QonversionEntitlementsCallback callback) {
        main.post(() -> callback.onSuccess(Collections.emptyMap()));
    }

    @Override
    public void restore(QonversionEntitlementsCallback callback) {
        main.post(() -> callback.onSuccess(Collections.emptyMap()));
    }
}
