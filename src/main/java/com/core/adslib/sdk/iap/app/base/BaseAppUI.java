package com.core.adslib.sdk.iap.app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.iap.flow.FlowConfig;
import com.core.adslib.sdk.iap.inapp.IAPManager;
import com.core.adslib.sdk.iap.inapp.model.IAPModel;
import com.core.adslib.sdk.iap.inapp.model.IAPResponse;
import com.core.adslib.sdk.nonecopy.AdsUtils;

import dagger.Lazy;

/**
 * Base of the app's activities. At creation it hands the paywall config to getIapConfig, asks the
 * store whether the user is premium and, except on a splash screen, loads the plan prices for
 * getIapModel. Purchases go through iapFactory; their results arrive in getIapResponse.
 */
public abstract class BaseAppUI extends AppCompatActivity {

    private IAPManager iapManager;

    /** The purchase object of this screen, made on first use. */
    private final Lazy<IAPManager> iapFactory = () -> {
        if (iapManager == null) {
            iapManager = new IAPManager(this);
        }
        return iapManager;
    };

    public Lazy<IAPManager> getIapFactory() {
        return iapFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIapConfig(iapFactory.get().loadConfig());
        AdsUtils.checkPremium(this);
        if (!isSplashScreen()) {
            iapFactory.get().loadOfferings();
        }
    }

    /** True on the launcher splash, which shows no prices. */
    public boolean isSplashScreen() {
        return false;
    }

    /** Receives the paywall config; null when none could be read. */
    public void getIapConfig(FlowConfig config) {
    }

    /** Receives the plan prices; null when the store could not give them. */
    public void getIapModel(IAPModel iapModel) {
    }

    /** Receives the result of a purchase. */
    public void getIapResponse(IAPResponse iapResponse) {
    }
}
