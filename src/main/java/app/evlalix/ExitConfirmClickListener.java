/*
 * Handles the two buttons of an exit-confirmation dialog. Action 0 logs an exit choice and runs
 * the callback stored on the dialog. Any other action logs a continue choice. Both close the
 * dialog.
 */
package app.evlalix;

import android.view.View;

import app.addfood.AddFoodFragmentCallback;

import androidx.core.os.BundleKt;

import app.viewdrag.ViewDragCallback;

import kotlin.TuplesKt;

public final class ExitConfirmClickListener implements View.OnClickListener {
  // Fields
  public final int action;
  public final EvlaLixDialog dialog;

  // Constructor
  public ExitConfirmClickListener(EvlaLixDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  // Click handler
  @Override
  public void onClick(View v) {
    switch (this.action) {
      case 0:
        // The event is logged before the callback runs, so it is recorded even if the callback
        // throws.
        ViewDragCallback.logEvent(BundleKt.bundleOf(TuplesKt.to("confirm_exit_action", "exit")), "dialog_confirm_exit");

        // Exit logic
        AddFoodFragmentCallback callback = this.dialog.viewModel;
        // The callback is optional; when it is unset, the dialog still closes.
        if (callback != null) {
          callback.invoke();
        }

        this.dialog.dismiss();
        break;

      default:
        ViewDragCallback.logEvent(BundleKt.bundleOf(TuplesKt.to("confirm_exit_action", "continue")), "dialog_confirm_exit");
        this.dialog.dismiss();
        break;
    }
  }
}
