/*
 * Keeps typed, final references to the views of one chart layout: seven ImageViews, a BarChart,
 * two CandleStickCharts, twelve TextViews, six LinearLayouts and three FrameLayouts. The
 * constructor passes the root to BindingBase with 0 and null and stores each of its 31 view
 * arguments in the field of the same name. ChartLayoutBindingImpl finds these views in its slot
 * array and calls the constructor. The sixteen getters at the end return the image, layout and
 * frame fields under the layout's own names.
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

public abstract class ChartLayoutBinding extends BindingBase {
    /**
     * The ImageViews, TextViews and LinearLayouts each share a type, so a swapped argument still
     * compiles. ChartLayoutBindingImpl's super call must keep exactly this order.
     */
    public ChartLayoutBinding(View root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, BarChart barChart, CandleStickChart topCandleChart, CandleStickChart bottomCandleChart, LinearLayout headerLayout, TextView titleText, TextView subtitleText, TextView footerText, LinearLayout bodyLayout, LinearLayout detailLayout, LinearLayout summaryLayout, FrameLayout mainFrame, FrameLayout secondFrame, FrameLayout thirdFrame, LinearLayout footerLayout, ImageView iconOne, ImageView iconTwo, ImageView iconThree, TextView labelOne, TextView labelTwo, TextView labelThree, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive, TextView valueSix, LinearLayout actionLayout) {
        super(root, 0, null);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.barChart = barChart;
        this.topCandleChart = topCandleChart;
        this.bottomCandleChart = bottomCandleChart;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.bodyLayout = bodyLayout;
        this.detailLayout = detailLayout;
        this.summaryLayout = summaryLayout;
        this.mainFrame = mainFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.footerLayout = footerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.actionLayout = actionLayout;
    }

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    /**
     * The charts and all twelve TextViews have no getter below, so callers reach them only through
     * these fields.
     */
    public final BarChart barChart;
    public final CandleStickChart topCandleChart;
    public final CandleStickChart bottomCandleChart;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final LinearLayout bodyLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout summaryLayout;
    public final FrameLayout mainFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final LinearLayout footerLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final LinearLayout actionLayout;

    // The calories overview reaches its views by their layout names; each stands in the slot
    // whose id sorts to it (ids are numbered alphabetically): back, backDaily, backMonthly and
    // backWeekly at 0x7f0a00c6..c9, daily, layoutDaily, layoutMonthly, layoutWeekly, monthly and
    // weekly in id order among the rows, lineDaily, lineMonthly and lineWeekly among the frames,
    // nextDaily, nextMonthly and nextWeekly at 0x7f0a0411..13.
    public ImageView getBack() { return firstImage; }
    /**
     * The back getters run one ahead of their suffix: firstImage is the plain back, so backDaily
     * is secondImage and backWeekly is fourthImage.
     */
    public ImageView getBackDaily() { return secondImage; }
    public ImageView getBackMonthly() { return thirdImage; }
    public ImageView getBackWeekly() { return fourthImage; }
    /**
     * The next icons use one, two and three for daily, monthly and weekly, the same order as the
     * line frames use.
     */
    public ImageView getNextDaily() { return iconOne; }
    public ImageView getNextMonthly() { return iconTwo; }
    public ImageView getNextWeekly() { return iconThree; }
    /**
     * daily and monthly are headerLayout and footerLayout, while the layoutX rows are bodyLayout,
     * detailLayout and summaryLayout, so getDaily and getLayoutDaily return different views.
     */
    public LinearLayout getDaily() { return headerLayout; }
    public LinearLayout getLayoutDaily() { return bodyLayout; }
    public LinearLayout getLayoutMonthly() { return detailLayout; }
    public LinearLayout getLayoutWeekly() { return summaryLayout; }
    public LinearLayout getMonthly() { return footerLayout; }
    /**
     * weekly is actionLayout, the last argument of the constructor.
     */
    public LinearLayout getWeekly() { return actionLayout; }
    /**
     * These getters return their fields unchanged, null included.
     */
    public FrameLayout getLineDaily() { return mainFrame; }
    public FrameLayout getLineMonthly() { return secondFrame; }
    public FrameLayout getLineWeekly() { return thirdFrame; }
}
