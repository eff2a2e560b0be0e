package com.qonversion.android.sdk;

import android.content.Context;

import com.qonversion.android.sdk.dto.QLaunchMode;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public final class QonversionConfig {
    private final String projectKey;
    private final QLaunchMode launchMode;

    QonversionConfig(Builder builder) {
        this.projectKey = builder.projectKey;
        this.launchMode = builder.launchMode;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public QLaunchMode getLaunchMode() {
        return launchMode;
    }

    public static final class Builder {
        private final String projectKey;
        private final QLaunchMode launchMode;

        public Builder(Context context, String projectKey, QLaunchMode launchMode) {
            this.projectKey = projectKey;
            this.launchMode = launchMode;
        }

        public QonversionConfig build() {
            return new QonversionConfig(this);
        }
    }
}
