// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
// The app reaches these settings under the library's minified names (a, d, f), identified from use:
// a = enabled, d = typeface, f = text colour.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    /** Whether the component is shown (mEnabled). */
    public boolean a = true;
    /** Typeface of the labels (mTypeface). */
    public Typeface d;
    /** Colour of the labels (mTextColor). */
    public int f = 0xFF000000;
}
