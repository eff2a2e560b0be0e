/*
 * Factory in which the kind chosen at construction decides what invoke builds, with a new object
 * on every call. Kind 0 gives a MaterialDatePicker date builder with a theme resource applied.
 * Kind 1 gives a Paint whose CLEAR transfer mode erases the pixels it draws over. Any other kind
 * gives a default Paint.
 */
package app.calories.ui2;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;

public final class UiObjectFactory implements Function0<Object> {
    public final int kind;

    public UiObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                com.google.android.material.datepicker.MaterialDatePicker.Builder<Long> builder = com.google.android.material.datepicker.MaterialDatePicker.Builder.datePicker();
                builder.setTheme(2132083478);
                return builder;
            case 1: {
                Paint p = new Paint();
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                return p;
            }
            default:
                return new Paint();
        }
    }
}
