/*
 * Function that, given a view, moves filterBtnContainer so that it sits a fixed gap plus offset
 * above that view's Y position in the window. Each call writes the view's window coordinates into
 * the shared location array. It then sets the container's Y to the view's window Y minus offset
 * minus a gap converted from dp to pixels. A null argument leaves the container unchanged, and
 * every branch returns Unit.
 */
package app.addfood;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.DpConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewYOffset implements Function1 {
    public final int kind;
    /**
     * Reused across calls as the output of getLocationInWindow, so it holds the coordinates of the
     * last view measured; index 1 is the Y used here.
     */
    public final int[] location;
    public final ConstraintLayout filterBtnContainer;
    /**
     * Extra pixels subtracted from the view's window Y on top of the gap.
     */
    public final int offset;

    /**
     * kind picks the branch; 0 is the only value with its own gap.
     */
    public ViewYOffset(int[] location, ConstraintLayout filterBtnContainer, int offset, int kind) {
        this.kind = kind;
        this.location = location;
        this.filterBtnContainer = filterBtnContainer;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // kind 0 keeps a 44dp gap above the anchor view, every other kind 24dp
        switch (kind) {
            case 0:
                Unit unit;
                View view = (View) obj;
                // A null view skips measuring and moving, so the container keeps its previous Y.
                if (view == null) {
                    unit = Unit.INSTANCE;
                }
                else {
                    // Writes X into location[0] and Y into location[1], relative to the window.
                    view.getLocationInWindow(location);
                    ConstraintLayout constraintLayout = filterBtnContainer;
                    // Example: a view at window Y 800 with offset 100, on a screen where
                    // dpToPx(44) gives 132, places the container at 800 - 100 - 132 = 568.
                    float y = location[1] - offset - DpConverter.dpToPx(44.0f);
                    // setY sets the visual position through translation, so the container moves
                    // without its layout constraints changing.
                    constraintLayout.setY(y);
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 1:
                Unit unit1;
                View view1 = (View) obj;
                if (view1 == null) {
                    unit1 = Unit.INSTANCE;
                }
                else {
                    view1.getLocationInWindow(location);
                    ConstraintLayout constraintLayout3 = filterBtnContainer;
                    // With the same view at 800 and offset 100, dpToPx(24) giving 72 places the
                    // container at 628, which is 60 pixels lower than kind 0.
                    float y2 = location[1] - offset - DpConverter.dpToPx(24.0f);
                    constraintLayout3.setY(y2);
                    unit1 = Unit.INSTANCE;
                }
                return unit1;
            // Cases 2 to 5 and the default repeat the 24dp computation of case 1 with their own
            // local names.
            case 2:
                Unit unit2;
                View view2 = (View) obj;
                if (view2 == null) {
                    unit2 = Unit.INSTANCE;
                }
                else {
                    view2.getLocationInWindow(location);
                    ConstraintLayout constraintLayout2 = filterBtnContainer;
                    float y1 = location[1] - offset - DpConverter.dpToPx(24.0f);
                    constraintLayout2.setY(y1);
                    unit2 = Unit.INSTANCE;
                }
                return unit2;
            case 3:
                Unit unit3;
                View view3 = (View) obj;
                if (view3 == null) {
                    unit3 = Unit.INSTANCE;
                }
                else {
                    view3.getLocationInWindow(location);
                    ConstraintLayout constraintLayout4 = filterBtnContainer;
                    float y3 = location[1] - offset - DpConverter.dpToPx(24.0f);
                    constraintLayout4.setY(y3);
                    unit3 = Unit.INSTANCE;
                }
                return unit3;
            case 4:
                Unit unit4;
                View view4 = (View) obj;
                if (view4 == null) {
                    unit4 = Unit.INSTANCE;
                }
                else {
                    view4.getLocationInWindow(location);
                    ConstraintLayout constraintLayout5 = filterBtnContainer;
                    float y4 = location[1] - offset - DpConverter.dpToPx(24.0f);
                    constraintLayout5.setY(y4);
                    unit4 = Unit.INSTANCE;
                }
                return unit4;
            case 5:
                Unit unit5;
                View view5 = (View) obj;
                if (view5 == null) {
                    unit5 = Unit.INSTANCE;
                }
                else {
                    view5.getLocationInWindow(location);
                    ConstraintLayout constraintLayout6 = filterBtnContainer;
                    float y5 = location[1] - offset - DpConverter.dpToPx(24.0f);
                    constraintLayout6.setY(y5);
                    unit5 = Unit.INSTANCE;
                }
                return unit5;
            default:
                Unit unit6;
                View view6 = (View) obj;
                if (view6 == null) {
                    unit6 = Unit.INSTANCE;
                }
                else {
                    view6.getLocationInWindow(location);
                    ConstraintLayout constraintLayout7 = filterBtnContainer;
                    float y6 = location[1] - offset - DpConverter.dpToPx(24.0f);
                    constraintLayout7.setY(y6);
                    unit6 = Unit.INSTANCE;
                }
                return unit6;
        }
    }
}
