/*
 * Holds a LinearLayout and a RecyclerView in public final fields for a subclass such as
 * RecyclerFrameBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class RecyclerContainerBinding extends BindingBase {
    /**
     * RecyclerFrameBinding declares a static field with this name, which hides this one inside
     * that class.
     */
    public static final int viewIndexes;



    public final LinearLayout topRow;

    public final RecyclerView ingredientsRecyclerView;
    static {
        viewIndexes = 0;
    }

    /**
     * The LinearLayout goes to topRow and the RecyclerView to ingredientsRecyclerView.
     */
    public RecyclerContainerBinding(View rootView, LinearLayout recyclerList, RecyclerView addExerciseDate) {
        super(rootView, 0, null);
        this.topRow = recyclerList;
        this.ingredientsRecyclerView = addExerciseDate;
    }
}
