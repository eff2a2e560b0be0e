package com.qonversion.android.sdk.listeners;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;

import java.util.Map;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public interface QonversionEntitlementsCallback {
    void onSuccess(Map<String, QEntitlement> entitlements);

    void onError(QonversionError error);
}
