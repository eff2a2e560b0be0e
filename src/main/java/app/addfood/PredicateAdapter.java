/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate: test calls the wrapped function and
 * unboxes its Boolean result.
 */
package app.addfood;

import java.util.function.Predicate;

import app.calories.ui.FragmentEventHandler;
import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    /**
     * 0 selects the FragmentEventHandler cast and every other value the MealFoodPredicate cast; a
     * function of the other type throws ClassCastException in test.
     */
    public final int kind;
    public final Function1 function;

    public PredicateAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // the kind tells which function type is wrapped
        switch (kind) {
            case 0:
                // A null result from the function throws NullPointerException when it is unboxed.
                return ((Boolean)((FragmentEventHandler)function).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((MealFoodPredicate) this.function).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((MealFoodPredicate) this.function).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((MealFoodPredicate) this.function).invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) ((MealFoodPredicate) this.function).invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) ((MealFoodPredicate) this.function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((MealFoodPredicate) this.function).invoke(obj)).booleanValue();
        }
    }
}
