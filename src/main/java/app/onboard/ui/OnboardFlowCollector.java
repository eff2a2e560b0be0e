/*
 * Renders one onboarding view-model flow into the fragment's CircleProgressBinding, the flow
 * picked by index. Indices 0 to 4 receive strings and write them into labels, some mirrored across
 * toggleView and both switch views. Index 5, 6 and any higher index receive pairs whose first
 * number becomes a gram label and whose second drives a colored progress ring. A null value leaves
 * the views as they are, and every emission returns Unit without suspending.
 */
package app.onboard.ui;

import app.ui.binding.CircleProgressBinding;

import app.notification2.UnitConverter;

import text.StringUtils;

import android.graphics.Color;
import android.widget.TextView;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnboardFlowCollector implements FlowCollector {

    // Selects which view model flow this collector renders.
    public final int index;

    /**
     * Source of the binding; getBinding is called again for each view update.
     */
    public final com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment fragment;

    public OnboardFlowCollector(com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment onboard14Style2Fragment, int i) {
        this.index = i;
        this.fragment = onboard14Style2Fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment onboard14Style2Fragment = this.fragment;
        switch (this.index) {
            case 0:
                String str = (String) obj;
                // A null value is skipped, keeping the text last shown.
                if (str == null) {
                    return unit;
                }
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).labelOne.setText(str);
                return unit;
            case 1:
                // Index 1: the same text goes to toggleView's second label and to the subtitle of
                // both switches.
                String str2 = (String) obj;
                if (str2 == null) {
                    return unit;
                }
                ((TextView) ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).toggleView.secondLabel).setText(str2);
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).switchOne.subtitleView.setText(str2);
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).switchTwo.subtitleView.setText(str2);
                return unit;
            case 2:
                // Index 2: fills the toggle's third label and both switches' detail views.
                String str3 = (String) obj;
                if (str3 == null) {
                    return unit;
                }
                ((TextView) ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).toggleView.thirdLabel).setText(str3);
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).switchOne.detailView.setText(str3);
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).switchTwo.detailView.setText(str3);
                return unit;
            case 3:
                // Index 3: sets the label of both switch views.
                String str4 = (String) obj;
                if (str4 == null) {
                    return unit;
                }
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).switchOne.labelView.setText(str4);
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).switchTwo.labelView.setText(str4);
                return unit;
            case 4:
                // Index 4: only labelTwo changes.
                String str5 = (String) obj;
                if (str5 == null) {
                    return unit;
                }
                ((CircleProgressBinding) onboard14Style2Fragment.getBinding()).labelTwo.setText(str5);
                return unit;
            case 5:
                // Index 5: a pair of numbers, the first shown as grams and the second sent to the
                // ring.
                Pair pair = (Pair) obj;
                if (pair == null) {
                    return unit;
                }
                com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment onboard14Style2Fragment2 = onboard14Style2Fragment;
                CircleProgressBinding circleProgressBinding = (CircleProgressBinding) onboard14Style2Fragment2.getBinding();
                // The first value is formatted by UnitConverter.formatDouble and suffixed with a
                // space and g, so 150.0 shows as formatDouble(150.0) followed by " g".
                circleProgressBinding.labelFive.setText(StringUtils.append(UnitConverter.INSTANCE.formatDouble(((Number) pair.getFirst()).doubleValue()), " g"));
                // Each ring branch parses its own fixed hex color on every emission.
                int color = Color.parseColor("#A6C1E9");
                CircleProgressBinding circleProgressBinding2 = (CircleProgressBinding) onboard14Style2Fragment2.getBinding();
                // The ring gets a one-entry map keyed 0 holding the second value narrowed to float
                // and the color, plus 2000L; for the pair (150.0, 0.75) progressThree receives {0:
                // (0.75f, color)}.
                circleProgressBinding2.progressThree.setProgress(MapsKt.mapOf(TuplesKt.to(0, new Pair<>(new Float((float) ((Number) pair.getSecond()).doubleValue()), new Integer(color)))), 2000L);
                return unit;
            case 6:
                // Index 6: same steps as 5 but writes labelThree and progressOne with its own
                // color.
                Pair pair2 = (Pair) obj;
                if (pair2 == null) {
                    return unit;
                }
                com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment onboard14Style2Fragment3 = onboard14Style2Fragment;
                CircleProgressBinding circleProgressBinding3 = (CircleProgressBinding) onboard14Style2Fragment3.getBinding();
                circleProgressBinding3.labelThree.setText(StringUtils.append(UnitConverter.INSTANCE.formatDouble(((Number) pair2.getFirst()).doubleValue()), " g"));
                int color2 = Color.parseColor("#D3AEE0");
                CircleProgressBinding circleProgressBinding4 = (CircleProgressBinding) onboard14Style2Fragment3.getBinding();
                circleProgressBinding4.progressOne.setProgress(MapsKt.mapOf(TuplesKt.to(0, new Pair<>(new Float((float) ((Number) pair2.getSecond()).doubleValue()), new Integer(color2)))), 2000L);
                return unit;
            // Index 7 and any other value: labelFour and progressTwo with a third color.
            default:
                Pair pair3 = (Pair) obj;
                if (pair3 == null) {
                    return unit;
                }
                com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment onboard14Style2Fragment4 = onboard14Style2Fragment;
                CircleProgressBinding circleProgressBinding5 = (CircleProgressBinding) onboard14Style2Fragment4.getBinding();
                circleProgressBinding5.labelFour.setText(StringUtils.append(UnitConverter.INSTANCE.formatDouble(((Number) pair3.getFirst()).doubleValue()), " g"));
                int color3 = Color.parseColor("#CAC55B");
                CircleProgressBinding circleProgressBinding6 = (CircleProgressBinding) onboard14Style2Fragment4.getBinding();
                circleProgressBinding6.progressTwo.setProgress(MapsKt.mapOf(TuplesKt.to(0, new Pair<>(new Float((float) ((Number) pair3.getSecond()).doubleValue()), new Integer(color3)))), 2000L);
                return unit;
        }
    }
}
