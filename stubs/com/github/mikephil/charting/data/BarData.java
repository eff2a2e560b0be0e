// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }
}
