/*
 * Builds zero-argument functions that return a fragment or a ViewModelStoreOwner, with the branch
 * fixed at construction choosing the body and owner cast to what that body expects. Lambda(0)
 * records an arity of zero, matching Function0. Branches 0 and 8 return owner itself as a
 * fragment. The other listed branches call a NavigationLambda or an ActionFunction held in owner
 * and cast its result, so lambdas chain, e.g. branch 1 wrapping a branch 0 lambda returns what
 * branch 0 returns.
 */
package app.food.amount

import androidx.lifecycle.ViewModelStoreOwner
import app.onboard.ActionFunction
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Shared no-argument function; branch selects which body runs against owner.
class NavigationLambda(val owner: Any?, val branch: Int) : Lambda<Any?>(0), Function0<Any?>
{
    /**
     * A branch number with no case, such as 4 or 5, returns null, while an owner of the wrong type
     * throws a ClassCastException.
     */
    override fun invoke(): Any? {
        return when (branch) {
            0 -> owner as AddFoodDetailFragment
            // The inner function is called again on each invoke, so nothing is cached and the
            // whole chain is walked every time.
            1 -> (owner as NavigationLambda).invoke() as ViewModelStoreOwner
            2 -> (owner as ActionFunction).invoke() as ViewModelStoreOwner
            3 -> (owner as ActionFunction).invoke() as ViewModelStoreOwner
            6 -> (owner as NavigationLambda).invoke() as ViewModelStoreOwner
            8 -> owner as CreateFoodFragment
            9 -> (owner as NavigationLambda).invoke() as ViewModelStoreOwner
            11 -> (owner as ActionFunction).invoke() as ViewModelStoreOwner
            13 -> (owner as ActionFunction).invoke() as ViewModelStoreOwner
            16 -> (owner as NavigationLambda).invoke() as ViewModelStoreOwner
            17 -> (owner as ActionFunction).invoke() as ViewModelStoreOwner
            23 -> (owner as NavigationLambda).invoke() as ViewModelStoreOwner
            26 -> (owner as NavigationLambda).invoke() as ViewModelStoreOwner
            27 -> (owner as ActionFunction).invoke() as ViewModelStoreOwner
            else -> {
                // The branches whose targets stay out of the build (and this else branch, Paging's
                // page-event send) wait in NavigationLambdaRest.kt.
                null
            }
        }
    }
}
