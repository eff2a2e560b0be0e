/*
 * Holds ten LinearLayout rows, ten TextView labels and ten EditText inputs as final fields. They
 * are filled straight from the constructor after BindingBase gets the root with 0 and null. Rows
 * one to six come in row, label, input order. After that the argument order shifts, so the numbers
 * in the names stop lining up, and code that pairs a row with its label by number has to follow
 * the argument order instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class FormBinding extends BindingBase {
    /**
     * All 30 views arrive in this order, and rows, labels and inputs each share a type across
     * entries, so a swapped argument in the caller still compiles. Keep the caller in step with
     * this list.
     */
    public FormBinding(View root, LinearLayout rowOne, TextView labelOne, EditText inputOne, LinearLayout rowTwo, TextView labelTwo, EditText inputTwo, LinearLayout rowThree, TextView labelThree, EditText inputThree, LinearLayout rowFour, TextView labelFour, EditText inputFour, LinearLayout rowFive, TextView labelFive, EditText inputFive, LinearLayout rowSix, TextView labelSix, EditText inputSix, TextView labelSeven, LinearLayout rowSeven, TextView labelEight, EditText inputSeven, LinearLayout rowEight, TextView labelNine, EditText inputEight, LinearLayout rowNine, TextView labelTen, EditText inputNine, LinearLayout rowTen, EditText inputTen) {
        super(root, 0, null);
        this.rowOne = rowOne;
        this.labelOne = labelOne;
        this.inputOne = inputOne;
        this.rowTwo = rowTwo;
        this.labelTwo = labelTwo;
        this.inputTwo = inputTwo;
        this.rowThree = rowThree;
        this.labelThree = labelThree;
        this.inputThree = inputThree;
        this.rowFour = rowFour;
        this.labelFour = labelFour;
        this.inputFour = inputFour;
        this.rowFive = rowFive;
        this.labelFive = labelFive;
        this.inputFive = inputFive;
        this.rowSix = rowSix;
        this.labelSix = labelSix;
        this.inputSix = inputSix;
        // In argument order, labelSeven stands alone after inputSix. Then rowSeven comes with
        // labelEight and inputSeven, rowNine with labelTen and inputNine, and rowTen with inputTen
        // and no label.
        this.labelSeven = labelSeven;
        this.rowSeven = rowSeven;
        this.labelEight = labelEight;
        this.inputSeven = inputSeven;
        this.rowEight = rowEight;
        this.labelNine = labelNine;
        this.inputEight = inputEight;
        this.rowNine = rowNine;
        this.labelTen = labelTen;
        this.inputNine = inputNine;
        this.rowTen = rowTen;
        this.inputTen = inputTen;
    }

    public final LinearLayout rowOne;
    public final TextView labelOne;
    public final EditText inputOne;
    public final LinearLayout rowTwo;
    public final TextView labelTwo;
    public final EditText inputTwo;
    public final LinearLayout rowThree;
    public final TextView labelThree;
    public final EditText inputThree;
    public final LinearLayout rowFour;
    public final TextView labelFour;
    public final EditText inputFour;
    public final LinearLayout rowFive;
    public final TextView labelFive;
    public final EditText inputFive;
    public final LinearLayout rowSix;
    public final TextView labelSix;
    public final EditText inputSix;
    /**
     * The fields follow the constructor's order, so labelSeven likewise sits between inputSix and
     * rowSeven.
     */
    public final TextView labelSeven;
    public final LinearLayout rowSeven;
    public final TextView labelEight;
    public final EditText inputSeven;
    public final LinearLayout rowEight;
    public final TextView labelNine;
    public final EditText inputEight;
    public final LinearLayout rowNine;
    public final TextView labelTen;
    public final EditText inputNine;
    public final LinearLayout rowTen;
    public final EditText inputTen;
}
