// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;

public class CandleStickChart extends BarLineChartBase<CandleData> {
    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
