/*
 * Abstract holder for a single NumberPicker. It also gives a static inflate helper for the week
 * picker popup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melraria.foodtracker.trackmealpro.R;

import com.shawnlin.numberpicker.NumberPicker;

import databinding.BindingBase;

public abstract class NumberPickerBaseBinding extends BindingBase {
    public static final int DEFAULT_FLAG = 0;
    public final NumberPicker numberPicker;

    /**
     * The picker is stored as given; the subclasses here pass their slot 1 view.
     */
    public NumberPickerBaseBinding(View view, NumberPicker numberPicker) {
        super(view, 0, null);
        this.numberPicker = numberPicker;
    }

    /**
     * Inflates the week picker popup (choose_weeks_popup) unattached, as a generated binding's
     * inflate does.
     */
    public static NumberPickerBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the popup's root is not added to any view
        // group, so the caller must attach or show it.
        return DataBindingUtil.inflate(inflater, R.layout.choose_weeks_popup, null, false);
    }
}
