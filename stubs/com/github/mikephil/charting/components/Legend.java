// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

/** The chart's legend; the app only turns it off ({@code a}, enabled). */
public class Legend extends ComponentBase {
}
