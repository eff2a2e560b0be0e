/*
 * Holds a form's three FrameLayouts, five NumberPickers, one ImageView and two TextViews in public
 * final fields, set once by a subclass constructor such as NumberPickerFormBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import databinding.BindingBase;

public abstract class NumberPickerBinding extends BindingBase {
    public final FrameLayout frameFirst;

    public final FrameLayout frameThird;

    public final FrameLayout frameSecond;

    public final ImageView iconView;

    public final TextView labelFirst;

    public final TextView labelSecond;

    public final NumberPicker pickerFifth;

    public final NumberPicker pickerFirst;

    public final NumberPicker pickerFourth;

    public final NumberPicker pickerSecond;

    public final NumberPicker pickerThird;



    /**
     * Assignment is by position. The three FrameLayouts go to frameFirst, frameSecond and
     * frameThird in that order, whatever the field declaration order. The five NumberPickers go to
     * pickerFirst through pickerFifth, and the two TextViews become labelFirst and labelSecond.
     */
    public NumberPickerBinding(View rootView, FrameLayout checkmarkIcon, FrameLayout dialogEditText, FrameLayout addExerciseDate, NumberPicker sideRowCount, NumberPicker sideDate, NumberPicker sideTime, NumberPicker vTopText4, NumberPicker item1, ImageView sideAdd, TextView vTopText2, TextView vBottomTextText) {
        super(rootView, 0, null);
        this.frameFirst = checkmarkIcon;
        this.frameSecond = dialogEditText;
        this.frameThird = addExerciseDate;
        this.pickerFirst = sideRowCount;
        this.pickerSecond = sideDate;
        this.pickerThird = sideTime;
        this.pickerFourth = vTopText4;
        this.pickerFifth = item1;
        this.iconView = sideAdd;
        this.labelFirst = vTopText2;
        this.labelSecond = vBottomTextText;
    }


}
