package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.util.AddFoodBinding;
import databinding.BindingBase;

/**
 * Views of the add-food screen: back, the included selected-foods panel (addFood, null when the
 * layout has no such include), the root frame, the bottom row, the motion layout, two content
 * frames and the title.
 */
public abstract class AddFoodFragmentBinding extends BindingBase {

    public final ImageView back;
    public final AddFoodBinding addFood;
    public final FrameLayout rootFrame;
    public final LinearLayout bottomRow;
    public final MotionLayout motionLayout;
    public final FrameLayout overlayFrame;
    public final FrameLayout middleFrame;
    public final TextView labelText;

    public AddFoodFragmentBinding(View root, ImageView back, AddFoodBinding addFood, FrameLayout rootFrame,
                                  LinearLayout bottomRow, MotionLayout motionLayout, FrameLayout overlayFrame,
                                  FrameLayout middleFrame, TextView labelText) {
        super(root, 0, null);
        this.back = back;
        this.addFood = addFood;
        this.rootFrame = rootFrame;
        this.bottomRow = bottomRow;
        this.motionLayout = motionLayout;
        this.overlayFrame = overlayFrame;
        this.middleFrame = middleFrame;
        this.labelText = labelText;
    }
}
