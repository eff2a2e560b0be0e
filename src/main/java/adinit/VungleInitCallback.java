/*
 * Adapts InitializationListener events to the mediation InitializationCompleteCallback it wraps,
 * passing success through unchanged.
 */
package adinit;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class VungleInitCallback implements InitializationListener {
  public final InitializationCompleteCallback callback;

  public VungleInitCallback(InitializationCompleteCallback initializeCompleteCallback) {
    this.callback = initializeCompleteCallback;
  }

  @Override
  public void onInitializationSucceeded() {
    this.callback.onInitializationSucceeded();
  }

  @Override
  public void onInitializationFailed(AdError error) {
    // On failure a warning is logged under the adapter's tag, and only the error's string form is
    // passed on, because the wrapped callback takes a String.
    Log.w(VungleMediationAdapter.TAG, error.toString());
    this.callback.onInitializationFailed(error.toString());
  }
}
