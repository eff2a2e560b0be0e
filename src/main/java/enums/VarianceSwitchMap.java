/*
 * Lookup table for switching on KVariance: an array sized to the number of KVariance constants,
 * with slots 0, 1 and 2 holding case numbers 1, 2 and 3. Each assignment swallows
 * NoSuchFieldError, leaving its slot at 0 instead of failing class loading.
 */
package enums;

import kotlin.reflect.KVariance;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$variance$TypeVariance;

    static {
        int[] ordinals = new int[KVariance.values().length];
        try {
            KVariance constant = KVariance.INVARIANT;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance constant = KVariance.INVARIANT;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance constant = KVariance.INVARIANT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$variance$TypeVariance = ordinals;
    }
}
