/*
 * Serves the AddWaterDialog's buttons by action code: 0 only closes the dialog, and any other code
 * first dispatches SaveWaterCoroutine to the dialog's view model and then closes it.
 */
package app.dialog2;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AddWaterDialog dialog;

    public DialogClickListener(AddWaterDialog addWaterDialog, int action) {
        this.action = action;
        this.dialog = addWaterDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            // Every nonzero action, not only 1, takes the save path.
            default:
                AddWaterDialog addWaterDialog = this.dialog;
                addWaterDialog.getViewModel().dispatch(SaveWaterCoroutine.INSTANCE);
                addWaterDialog.dismiss();
                return;
        }
    }
}
