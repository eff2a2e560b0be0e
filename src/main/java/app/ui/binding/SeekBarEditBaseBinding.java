/*
 * Abstract holder for two TextViews, a SeekBar and an EditText. Three of the views are stored
 * under two names each, so the same binding serves two callers' field names. Each pair of fields
 * refers to one view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class SeekBarEditBaseBinding extends BindingBase {
    public final EditText inputText;
    public final SeekBar seekBar;
    public final TextView subtitleText;
    public final TextView titleText;
    /** The add-water dialog's names of the same views: the add and cancel buttons, the amount field. */
    public final TextView add;
    public final TextView cancel;
    public final EditText waterInput;

    /**
     * The first TextView is stored as both titleText and add, the second as both subtitleText and
     * cancel, and the EditText as both inputText and waterInput. A change made through one name of
     * a pair shows up through the other.
     */
    public SeekBarEditBaseBinding(View view, TextView textView, TextView textView2, SeekBar seekBar, EditText editText) {
        super(view, 0, null);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.seekBar = seekBar;
        this.inputText = editText;
        this.add = textView;
        this.cancel = textView2;
        this.waterInput = editText;
    }
}
