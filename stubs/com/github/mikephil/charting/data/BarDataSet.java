// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    /** The app's chart code hands the entries over as an untyped list (of BarEntry). */
    @SuppressWarnings("unchecked")
    public BarDataSet(List<?> values, String label) {
        super((List<BarEntry>) values, label);
    }
}
