/*
 * Turns user drags of the dialog's seek bar into a FoodConverters action that holds the progress
 * as a string. Progress 0 is sent as "1", so a drag never submits zero.
 */
package app.dialog2;

import Ac.z_2;

import android.widget.SeekBar;

public final class DialogSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AddWaterDialog dialog;

    public DialogSeekBarListener(AddWaterDialog addWaterDialog) {
        this.dialog = addWaterDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code, such as the setProgress in DialogTextCollector, arrive with
        // fromUser false and are ignored, so a value from the view model is not dispatched back.
        if (fromUser) {
            if (progress == 0) {
                progress = 1;
            }
            this.dialog.getViewModel().dispatch(new FoodConverters(String.valueOf(progress), new z_2(10)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
