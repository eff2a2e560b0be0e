package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the Google Mobile Ads SDK: the real SDK is a network ad service that cannot run here.
 */
public final class NativeAdOptions {
    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public static final class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
