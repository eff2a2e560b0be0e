package com.appsflyer.api;

import android.content.Context;

/**
 * Stand-in for the AppsFlyer SDK: the real SDK reports attribution to its server, which cannot be reached here.
 * Observes no store transactions.
 */
public final class PurchaseClient {
    private PurchaseClient() {
    }

    public void startObservingTransactions() {
    }

    public static final class Builder {
        public Builder(Context context, Store store) {
        }

        public Builder logSubscriptions(boolean logSubscriptions) {
            return this;
        }

        public Builder autoLogInApps(boolean autoLogInApps) {
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient();
        }
    }
}
