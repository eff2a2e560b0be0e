/*
 * Callback that attaches a View to a given ItemView.
 */
package app.player;

import android.view.View;

public interface ViewBinder {
    void bindView(ItemView viewHolder, View view);
}
