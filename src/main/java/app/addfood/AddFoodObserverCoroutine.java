/*
 * Connects the add-food screen to its data. When run with a CoroutineScope, it passes that same
 * scope to a registration on each of these sources: the loading, dish, food, list, paging,
 * selection, adapter-change, empty, error, progress and count flows of the fragment's view models
 * and adapter. Most handlers are SaveWaterCoroutine instances that differ only by their integer
 * argument. Meal data goes to LanmeTixCollector, and the selected item goes to both
 * FoodItemCollectorLambda and ProgressResetCoroutine. The fragment's recipeViewModel,
 * getDishViewModel, getAddFoodViewModel and getAdapter are all read here, so they must be ready
 * before this lambda runs.
 */
package app.addfood;

import app.main.LoadingViewModel;
import app.util.LifecycleScopeUtil;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddFoodObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from invoke's first argument, which invoke has already cast to CoroutineScope.
     */
    public Object flowValue;
    public final AddFoodFragment fragment;

    public AddFoodObserverCoroutine(AddFoodFragment addFoodFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addFoodFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddFoodObserverCoroutine coroutine = new AddFoodObserverCoroutine(fragment, continuation);
        coroutine.flowValue = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Each invocation builds a fresh instance through create and then runs it, so the stored
        // scope belongs to that call alone.
        return ((AddFoodObserverCoroutine) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Every registration below receives this same scope, and each handler keeps the fragment
        // captured at construction.
        CoroutineScope coroutineScope = (CoroutineScope) flowValue;

        // Collect loadingState
        LifecycleScopeUtil.collectFlow(coroutineScope, ((LoadingViewModel) fragment.recipeViewModel.getValue()).loadingState, new SaveWaterCoroutine(fragment, 3));

        // Collect dishState
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getDishViewModel().dishState, new SaveWaterCoroutine(fragment, 4));

        // Collect allFoods
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAddFoodViewModel().allFoods, new LanmeTixCollector(fragment));

        // Collect foodList
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAddFoodViewModel().foodList, new SaveWaterCoroutine(fragment, 5));

        // Collect pageIndex
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAddFoodViewModel().pageIndex, new SaveWaterCoroutine(fragment, 6));

        // Launch collection for selectedItemFlow
        LifecycleScopeUtil.launchFlow(coroutineScope, fragment.getAddFoodViewModel().selectedItemFlow, new FoodItemCollectorLambda(fragment, null));

        // Launch a second collection of selectedItemFlow that checks the progress
        LifecycleScopeUtil.launchFlow(coroutineScope, fragment.getAddFoodViewModel().selectedItemFlow, new ProgressResetCoroutine(fragment, null));

        // Collect changeFlow
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAdapter().changeFlow, new SaveWaterCoroutine(fragment, 7));

        // Collect emptyFlag
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAddFoodViewModel().emptyFlag, new SaveWaterCoroutine(fragment, 8));

        // Collect errorState
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAddFoodViewModel().errorState, new SaveWaterCoroutine(fragment, 0));

        // Collect progressState
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAddFoodViewModel().progressState, new SaveWaterCoroutine(fragment, 1));

        // Collect selectedCount
        LifecycleScopeUtil.collectFlow(coroutineScope, fragment.getAddFoodViewModel().selectedCount, new SaveWaterCoroutine(fragment, 2));

        // Returns without suspending once the last registration call has returned, so nothing in
        // this body waits on the flows.
        return Unit.INSTANCE;
    }
}
