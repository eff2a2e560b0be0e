/*
 * Holds one PopupWindow in a static field shared by every user of the class.
 */
package app.popup;

import android.widget.PopupWindow;

public abstract class PopupHolder {
    public static PopupWindow sharedPopup;

    static {
        PopupWindow popupWindow = sharedPopup;
        // The null check keeps class initialization from failing while no popup is set.
        if (popupWindow != null) {
            popupWindow.isShowing();
        }
    }
}
