/*
 * Holds four TextViews and a Material Slider passed by a subclass, in the order titleView,
 * subtitleView, seekBar, valueView, hintView. It passes the root view on to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

public abstract class SliderBaseBinding extends databinding.BindingBase {
    public final Slider seekBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView hintView;

    public SliderBaseBinding(View view, TextView titleView, TextView subtitleView, Slider seekBar, TextView valueView, TextView hintView) {
        super(view, 0, null);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // seekBar is a Material Slider, not a platform SeekBar.
        this.seekBar = seekBar;
        this.valueView = valueView;
        this.hintView = hintView;
    }
}
