/*
 * Holds the 34 view references of a form layout for a binding: linear rows, frames, two recycler
 * views, an edit field, a circular progress indicator, images and four text views. The constructor
 * hands the root to BindingBase with a field count of 0 and a null component, then stores each
 * argument in its final field. ItemFormLayout supplies these views from its mapped slots, so the
 * parameter order here decides which slot lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.BindingBase;

public abstract class ItemLayoutBase extends BindingBase {

    /**
     * ItemFormLayout fills this from slot 1 and frameTop from slot 34, so field order here does
     * not follow slot order.
     */
    public final LinearLayout headerLayout;
    public final FrameLayout frameTop;
    public final ImageView imageView;
    public final FrameLayout frameBottom;
    /**
     * leftLayout and rightLayout come from slots 19 and 28, and topLayout and bottomLayout from
     * slots 20 and 29, in ItemFormLayout.
     */
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    /**
     * The only editable view in the group; ItemFormLayout takes it from slot 12.
     */
    public final EditText inputField;
    public final LinearLayout rowD;
    public final LinearLayout rowE;
    public final LinearLayout rowF;
    public final LinearLayout rowG;
    public final LinearLayout rowH;
    public final LinearLayout rowI;
    /**
     * frameJ, frameK and frameL come from slots 3, 6 and 9 in ItemFormLayout, interleaved with
     * rowN and rowO from slots 4 and 7.
     */
    public final FrameLayout frameJ;
    public final FrameLayout frameK;
    public final FrameLayout frameL;
    /**
     * Cast from slot 16 in ItemFormLayout.
     */
    public final CircularProgressIndicator progressIndicator;
    public final LinearLayout rowN;
    public final LinearLayout rowO;
    /**
     * recyclerP comes from slot 15 and recyclerQ from slot 10 in ItemFormLayout.
     */
    public final RecyclerView recyclerP;
    public final RecyclerView recyclerQ;
    public final LinearLayout rowR;
    public final FrameLayout frameS;
    public final LinearLayout rowT;
    public final LinearLayout rowU;
    public final ImageView imageV;
    /**
     * titleW, titleX, titleY and titleZ come from slots 25, 2, 5 and 8 in ItemFormLayout.
     */
    public final TextView titleW;
    public final TextView titleX;
    public final TextView titleY;
    public final TextView titleZ;

    /**
     * Arguments are stored as given, with no null checks, so a null argument leaves its field
     * null.
     */
    public ItemLayoutBase(View root,
                          LinearLayout headerLayout, FrameLayout frameTop,
                          ImageView imageView, FrameLayout frameBottom,
                          LinearLayout leftLayout, LinearLayout rightLayout,
                          LinearLayout topLayout, LinearLayout bottomLayout,
                          LinearLayout sectionA, LinearLayout sectionB,
                          EditText inputField, LinearLayout rowD,
                          LinearLayout rowE, LinearLayout rowF,
                          LinearLayout rowG, LinearLayout rowH,
                          LinearLayout rowI, FrameLayout frameJ,
                          FrameLayout frameK, FrameLayout frameL,
                          CircularProgressIndicator progressIndicator, LinearLayout rowN,
                          LinearLayout rowO, RecyclerView recyclerP,
                          RecyclerView recyclerQ, LinearLayout rowR,
                          FrameLayout frameS, LinearLayout rowT,
                          LinearLayout rowU, ImageView imageV,
                          TextView titleW, TextView titleX,
                          TextView titleY, TextView titleZ) {
        super(root, 0, null);
        this.headerLayout = headerLayout;
        this.frameTop = frameTop;
        this.imageView = imageView;
        this.frameBottom = frameBottom;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.inputField = inputField;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.rowI = rowI;
        this.frameJ = frameJ;
        this.frameK = frameK;
        this.frameL = frameL;
        this.progressIndicator = progressIndicator;
        this.rowN = rowN;
        this.rowO = rowO;
        this.recyclerP = recyclerP;
        this.recyclerQ = recyclerQ;
        this.rowR = rowR;
        this.frameS = frameS;
        this.rowT = rowT;
        this.rowU = rowU;
        this.imageV = imageV;
        this.titleW = titleW;
        this.titleX = titleX;
        this.titleY = titleY;
        this.titleZ = titleZ;
    }
}
