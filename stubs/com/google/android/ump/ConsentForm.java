package com.google.android.ump;

/**
 * Stand-in for Google UMP (User Messaging Platform): the real SDK asks a consent server that cannot be reached here.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
