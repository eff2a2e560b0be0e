/*
 * Item view contract: exposes its root View and icon, changes visibility, and registers an object
 * held through a WeakReference.
 */
package app.player;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

import ui.FragmentAction;

public interface ItemView extends FragmentAction {
    View getRootView();

    void show();

    void setIcon(Drawable drawable);

    void register(Object obj, WeakReference weakReference, boolean z);

    void setVisible(boolean z);

    void hide();
}
