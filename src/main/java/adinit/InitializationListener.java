/*
 * Reports whether initialization succeeded, or failed with an AdError describing why.
 */
package adinit;

import com.google.android.gms.ads.AdError;

public interface InitializationListener {
  void onInitializationSucceeded();

  void onInitializationFailed(AdError adError);
}
