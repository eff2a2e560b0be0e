// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Where the labels stand (mPosition, minified F); the enum is unboxed to its ordinal + 1, so
     * the app's 2 is BOTTOM.
     */
    public int F = 1;
}
