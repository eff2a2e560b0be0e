/*
 * Holds the 31 views of a chart screen in public final fields and offers getters that return some
 * of those same instances. A subclass such as ChartDetailBinding looks the views up and passes
 * them all to the constructor in one call. Assignment is purely by position, so the argument order
 * is the contract between the two classes. Nothing changes after construction: every field is
 * final and the getters only read them. The charts, labels and value TextViews have no getter and
 * are reached only through their public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;

import databinding.BindingBase;

/**
 * Abstract, so instances come only from a subclass such as ChartDetailBinding.
 */
public abstract class ChartSummaryBinding extends BindingBase {
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final BarChart barChart;
    public final CandleStickChart candleChartFirst;
    public final CandleStickChart candleChartSecond;
    public final LinearLayout containerFirst;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final FrameLayout frameThird;
    public final LinearLayout rowFourth;
    public final ImageView iconFifth;
    public final ImageView iconSixth;
    public final ImageView iconSeventh;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final TextView valueEight;
    public final TextView valueNine;
    public final LinearLayout footerContainer;

    /**
     * Each parameter is stored unchanged in the field assigned at the same step below, so go by
     * position, not by parameter name. Counting after the root, the 17th argument, a FrameLayout,
     * lands in frameThird and the 30th, the last TextView, in valueNine. Several parameters share
     * a type, such as the twelve TextViews, so a subclass that swaps two of them still compiles
     * but wires the wrong views.
     */
    public ChartSummaryBinding(View divideLineItem9, ImageView topIcon, ImageView topIconSecond, ImageView topIconThird, ImageView topIconFourth, BarChart weightBarChart, CandleStickChart bmiCandleChart, CandleStickChart macroCandleChart, LinearLayout bottomLayout, TextView textView25, TextView textView26, TextView textView27, LinearLayout weightMetricsRow, LinearLayout bmiMetricsRow, LinearLayout macroLabelsRow, FrameLayout bmiCandleFrame, FrameLayout macroCandleFrame, FrameLayout weightChartFrame, LinearLayout macroMetricsRow, ImageView topIconThirdSecond, ImageView topIconThirdFourth, ImageView topIconFifth, TextView textView28, TextView textView29, TextView textView30, TextView textView31, TextView textView32, TextView textView33, TextView textView34, TextView textView35, TextView textView36, LinearLayout statisticsFooter) {
        // The root goes to BindingBase with 0 and null, as in the other base bindings here. None
        // of the view arguments is checked for null.
        super(divideLineItem9, 0, null);
        this.iconFirst = topIcon;
        this.iconSecond = topIconSecond;
        this.iconThird = topIconThird;
        this.iconFourth = topIconFourth;
        this.barChart = weightBarChart;
        this.candleChartFirst = bmiCandleChart;
        this.candleChartSecond = macroCandleChart;
        this.containerFirst = bottomLayout;
        this.labelFirst = textView25;
        this.labelSecond = textView26;
        this.labelThird = textView27;
        this.rowFirst = weightMetricsRow;
        this.rowSecond = bmiMetricsRow;
        this.rowThird = macroLabelsRow;
        this.frameFirst = bmiCandleFrame;
        this.frameSecond = macroCandleFrame;
        this.frameThird = weightChartFrame;
        this.rowFourth = macroMetricsRow;
        this.iconFifth = topIconThirdSecond;
        this.iconSixth = topIconThirdFourth;
        this.iconSeventh = topIconFifth;
        this.valueOne = textView28;
        this.valueTwo = textView29;
        this.valueThree = textView30;
        this.valueFour = textView31;
        this.valueFive = textView32;
        this.valueSix = textView33;
        this.valueSeven = textView34;
        this.valueEight = textView35;
        this.valueNine = textView36;
        this.footerContainer = statisticsFooter;
    }

    // The weight progress screen reaches its views by their layout names; each stands in the slot
    // whose id sorts to it (ids are numbered alphabetically), as in ChartLayoutBinding.
    public ImageView getBack() { return iconFirst; }
    /**
     * getBackDaily to getBackWeekly read iconSecond to iconFourth, filled from the 2nd to 4th
     * arguments after the root.
     */
    public ImageView getBackDaily() { return iconSecond; }
    public ImageView getBackMonthly() { return iconThird; }
    public ImageView getBackWeekly() { return iconFourth; }
    /**
     * The Next getters read iconFifth to iconSeventh, which come from the 19th to 21st arguments.
     */
    public ImageView getNextDaily() { return iconFifth; }
    public ImageView getNextMonthly() { return iconSixth; }
    public ImageView getNextWeekly() { return iconSeventh; }
    /**
     * getDaily returns containerFirst, from the 8th argument. The three layout getters below it
     * read rowFirst to rowThird, from the 12th to 14th arguments.
     */
    public LinearLayout getDaily() { return containerFirst; }
    public LinearLayout getLayoutDaily() { return rowFirst; }
    public LinearLayout getLayoutMonthly() { return rowSecond; }
    public LinearLayout getLayoutWeekly() { return rowThird; }
    /**
     * getMonthly and getWeekly read rowFourth and footerContainer, the 18th and the last
     * arguments, not rowSecond or rowThird.
     */
    public LinearLayout getMonthly() { return rowFourth; }
    public LinearLayout getWeekly() { return footerContainer; }
    /**
     * The line getters read the three frames in field order, frameFirst to frameThird, from the
     * 15th to 17th arguments.
     */
    public FrameLayout getLineDaily() { return frameFirst; }
    public FrameLayout getLineMonthly() { return frameSecond; }
    public FrameLayout getLineWeekly() { return frameThird; }
}
