// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
package com.github.mikephil.charting.components;

/** The chart's description text; the app only turns it off ({@code a}, enabled). */
public class Description extends ComponentBase {
}
