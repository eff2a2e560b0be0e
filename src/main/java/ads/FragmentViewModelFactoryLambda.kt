/*
 * Packs two unrelated zero-argument callbacks into one Function0. One runs an item handler. The
 * other produces a ViewModel factory for one of twenty-five fragment classes. Both secondary
 * constructors fill the same three fields, and invoke switches on mode to decide how to cast
 * target and argument. In the factory modes, the mode number alone fixes which fragment class
 * target is cast to, so each mode must be paired with a fragment of the matching class. That cast
 * is tried only when the owner read from the holder cannot supply a default factory itself.
 */
package ads

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goal_time.GoalTimeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals.GoalsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_10.Onboard10Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_12.Onboard12Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3.Onboard3Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6.Onboard6Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_7.Onboard7Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_8.Onboard8Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_9.Onboard9Style2Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import screen.ContentFragment
import util.ValueHolder

// Mode 0 forwards the item to its handler; every other mode supplies the view model
// factory for a fragment, preferring the lazily resolved owner's default factory.
class FragmentViewModelFactoryLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Reorders its arguments into the private primary constructor: fragment becomes target and
     * owner becomes argument. The mode passed here must not be 0. Mode 0 casts target to
     * ItemHandler, so a Fragment passed here would fail that cast unless it also implements
     * ItemHandler.
     */
    constructor(fragment: Fragment, owner: ValueHolder<*>, mode: Int) : this(mode, fragment, owner)

    /**
     * Fixes mode at 0, so invoke always takes the handler branch. The item is kept in argument and
     * handed to handle unchanged on every invoke call.
     */
    constructor(handler: ItemHandler, item: Item, flag: Boolean) : this(0, handler, item)

    /**
     * Each call re-reads the holder's value and redoes the lookup; nothing is kept between calls,
     * so the result follows whatever the holder returns at call time. The return type is Any
     * because mode 0 yields Unit while the other modes yield a factory, so callers must cast
     * according to the mode they constructed with.
     */
    override fun invoke(): Any = when (mode) {
        // The handler runs once per invoke call; invoking the same instance twice calls handle
        // twice with the same item.
        0 -> {
            (target as ItemHandler).handle(argument as Item)
            Unit
        }
        // Modes 1 to 24 each name exactly one fragment class for the fallback cast, and any other
        // nonzero value goes to the else branch; for example, mode 1 pairs with
        // AddFoodMealFragment.
        1 -> {
            // The cast to ViewModelStoreOwner throws if the holder's value is null or of another
            // type, and it happens before either factory is consulted. If the owner implements
            // HasDefaultViewModelProviderFactory, its factory is returned and target is never
            // cast. Because that property is non-null, the elvis fallback runs only for owners
            // without a default factory.
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AddFoodMealFragment).defaultViewModelProviderFactory
        }
        // Same lookup as mode 1, with a CreateJalviLiaFragment target.
        2 -> {
            // For example, an owner that implements HasDefaultViewModelProviderFactory makes mode
            // 2 return that owner's factory even when target is not a CreateJalviLiaFragment.
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as CreateJalviLiaFragment).defaultViewModelProviderFactory
        }
        // Mode 3 pairs with OnboardStyle2Fragment. The numbered onboarding fragments use modes 5,
        // 8, 10, 13, 15, 17 and 19 to 24, so an onboarding step's number does not match its mode.
        3 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as OnboardStyle2Fragment).defaultViewModelProviderFactory
        }
        4 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as CreateRecipeFragment).defaultViewModelProviderFactory
        }
        5 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard1Style2Fragment).defaultViewModelProviderFactory
        }
        6 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AddFoodRecipeFragment).defaultViewModelProviderFactory
        }
        7 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as CreateRecipeOverviewFragment).defaultViewModelProviderFactory
        }
        // Mode 8 pairs with Onboard10Style2Fragment and sits between the recipe modes 7 and 9, so
        // modes are not grouped by screen family.
        8 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard10Style2Fragment).defaultViewModelProviderFactory
        }
        9 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as DeleteFoodFragment).defaultViewModelProviderFactory
        }
        10 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard12Style2Fragment).defaultViewModelProviderFactory
        }
        11 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as EditFoodFragment).defaultViewModelProviderFactory
        }
        // Mode 12 is the only factory branch whose fallback class, ContentFragment, comes from the
        // screen package rather than the presentation packages.
        12 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ContentFragment).defaultViewModelProviderFactory
        }
        13 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard14Style2Fragment).defaultViewModelProviderFactory
        }
        14 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as GoalTimeFragment).defaultViewModelProviderFactory
        }
        // Mode 15 belongs to Onboard2Style2Fragment. Passing mode 2 for that fragment would
        // instead attempt a CreateJalviLiaFragment cast whenever the owner lacks a default
        // factory.
        15 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard2Style2Fragment).defaultViewModelProviderFactory
        }
        16 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as GoalsFragment).defaultViewModelProviderFactory
        }
        17 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard3Style2Fragment).defaultViewModelProviderFactory
        }
        18 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as HomeFragment).defaultViewModelProviderFactory
        }
        19 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard4Style2Fragment).defaultViewModelProviderFactory
        }
        20 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard5Style2Fragment).defaultViewModelProviderFactory
        }
        21 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard6Style2Fragment).defaultViewModelProviderFactory
        }
        22 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard7Style2Fragment).defaultViewModelProviderFactory
        }
        23 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard8Style2Fragment).defaultViewModelProviderFactory
        }
        // Mode 24 is the highest explicit mode; a new branch would take 25, which otherwise lands
        // in the else branch below.
        24 -> {
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as Onboard9Style2Fragment).defaultViewModelProviderFactory
        }
        else -> {
            // Any mode not matched above, including 25 and above and negative values, reaches here
            // and casts target to LanguageFragment in the fallback. For example, mode -1 with an
            // owner lacking a default factory needs a LanguageFragment target.
            val value = (argument as ValueHolder<*>).value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as LanguageFragment).defaultViewModelProviderFactory
        }
    }
}
