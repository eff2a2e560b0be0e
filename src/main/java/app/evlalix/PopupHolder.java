package app.evlalix;

import android.widget.PopupWindow;

public abstract class PopupHolder {
  /**
   * Single popup shared by every user of this class; starts null.
   */
  public static PopupWindow popup;

  // Touches the shared popup when the class is loaded
  static {
    PopupWindow current = popup;
    if (current != null) {
      current.isShowing();
    }

  }
}
