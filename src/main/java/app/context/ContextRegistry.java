/*
 * Bundles a Context, an options object and an empty HashMap cache so they can be passed around as
 * one value; every field is final and is set only by the constructor.
 */
package app.context;

import settings.NutrientPercentCalculator;

import android.content.Context;

import java.util.HashMap;

public final class ContextRegistry {
    public final HashMap cache;
    public final Context context;
    public final NutrientPercentCalculator options;

    public ContextRegistry(Context context, NutrientPercentCalculator nutrientPercentCalculator) {
        this.cache = new HashMap();
        this.context = context;
        this.options = nutrientPercentCalculator;
    }
}
