/*
 * Holds the resume state for MealFoodRepositories.load: invokeSuspend saves the resumed result,
 * flags label and calls load again with this object so it can continue from the stored label.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public Object result;

    public final MealFoodRepositories owner;
    public MealFoodRepositories receiver;

    public int label;

    public ConfigContinuation(MealFoodRepositories mealFoodRepositories, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mealFoodRepositories;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
