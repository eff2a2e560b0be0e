/*
 * Abstract holder for the same eighteen detail-screen views as DetailBaseBinding, with the same
 * field names and the same constructor order. ScrollDetailAltBinding fills it from its mapped view
 * array. The class only keeps references and sets no view state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class DetailContentBaseBinding extends BindingBase {
    public final TextView eighthLabel;
    public final LinearLayout eighthRow;
    public final LinearLayout fifthRow;
    public final TextView fifthLabel;
    public final LinearLayout firstRow;
    public final LinearLayout fourthRow;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView seventhLabel;
    public final LinearLayout seventhRow;
    public final LinearLayout secondRow;
    public final TextView sixthLabel;
    public final LinearLayout sixthRow;
    public final TextView totalText;
    public final LinearLayout thirdRow;

    /**
     * After the icon come rows one to five, then each later row followed by its label, so
     * textView6 is the fifth label and linearLayout8 is the eighth row. A subclass that swaps two
     * TextView arguments compiles but shows text in the wrong places.
     */
    public DetailContentBaseBinding(View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView6, LinearLayout linearLayout6, TextView textView7, LinearLayout linearLayout7, TextView textView8, LinearLayout linearLayout8, TextView textView9) {
        // The subclass passes the root view straight through. The five row and label pairs all
        // come from the subclass's array, not from this class.
        super(view, 0, null);
        this.nameText = textView;
        this.priceText = textView2;
        this.quantityText = textView3;
        this.totalText = textView4;
        this.noteText = textView5;
        this.iconImage = imageView;
        this.firstRow = linearLayout;
        this.secondRow = linearLayout2;
        this.thirdRow = linearLayout3;
        this.fourthRow = linearLayout4;
        this.fifthRow = linearLayout5;
        this.fifthLabel = textView6;
        this.sixthRow = linearLayout6;
        this.sixthLabel = textView7;
        this.seventhRow = linearLayout7;
        this.seventhLabel = textView8;
        this.eighthRow = linearLayout8;
        this.eighthLabel = textView9;
    }
}
