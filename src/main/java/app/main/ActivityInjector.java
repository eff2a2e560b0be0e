/*
 * Acts as a context-available callback for an AppCompatActivity and picks its action from the kind
 * number given at construction. Kinds 0 and 1 each run a Hilt injection step once, for the main
 * and splash activities, guarded by that activity's injected flag. Any other kind installs the
 * AppCompat view factory and passes the delegate the state saved under the appcompat key. Which of
 * the three paths runs depends only on the kind paired with the activity when the listener was
 * built.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.splash.SplashActivity_GeneratedInjector;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.Hilt_MainActivity;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.Hilt_SplashActivity;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable: 0 for MainActivity, 1 for SplashActivity, any
     * other value for the AppCompat delegate setup.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 was paired with an activity that is
                // not a MainActivity.
                Hilt_MainActivity hilt_MainActivity = (MainActivity) this.activity;
                // The flag is set before the component is touched, so a second callback for the
                // same activity skips this block.
                if (!hilt_MainActivity.injected) {
                    hilt_MainActivity.injected = true;
                    ((MainActivity_GeneratedInjector) hilt_MainActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 1:
                Hilt_SplashActivity hilt_SplashActivity = (SplashActivity) this.activity;
                if (!hilt_SplashActivity.injected) {
                    hilt_SplashActivity.injected = true;
                    ((SplashActivity_GeneratedInjector) hilt_SplashActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            default:
                AppCompatActivity appCompatActivity = this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                // installViewFactory runs first so that views inflated later go through the
                // delegate; the restored bundle is null on a fresh start.
                android.os.Bundle savedState = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                break;
        }
    }
}
