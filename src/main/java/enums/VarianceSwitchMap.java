package enums;

import variance.TypeVariance;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$variance$TypeVariance;

    static {
        // Each slot is filled under its own NoSuchFieldError guard. A missing enum constant leaves
        // that slot at zero instead of failing class initialisation.
        int[] ordinals = new int[TypeVariance.values().length];
        try {
            TypeVariance constant = TypeVariance.INVARIANT;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TypeVariance constant = TypeVariance.INVARIANT;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TypeVariance constant = TypeVariance.INVARIANT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$variance$TypeVariance = ordinals;
    }
}
