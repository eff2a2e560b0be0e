/*
 * Layout listener that, for kind 0, copies the laid-out view's on-screen x position and its
 * visible window frame into a TextBadgeDrawable, so the drawable's horizontal shift can be
 * recomputed.
 */
package tooltip;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
  // Fields
  public final int kind;
  public final Object target;

  // Constructor
  public LayoutChangeListener(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  // Layout change implementation
  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    switch (this.kind) {
      case 0:
        TextBadgeDrawable drawable = (TextBadgeDrawable) this.target;
        int[] coordinates = new int[2];
        // Only index 0, the x coordinate, is kept as anchorX. displayFrame is filled in place
        // rather than replaced.
        view.getLocationOnScreen(coordinates);
        drawable.anchorX = coordinates[0];
        view.getWindowVisibleDisplayFrame(drawable.displayFrame);
        break;

      default:
        throw null;
    }
  }
}
