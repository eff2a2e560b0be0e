package addfoodmeal;

import android.view.View;

import androidx.paging.PagingData;

import app.selection.ui.SelectedFood;
import app.ui.binding.IndicatorBaseBinding;
import app.util.LifecycleScopeUtil;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Coroutine body of the food picker: the foods found go to the list (the empty view shows when
 * there are none), and the server search's loading flag to the progress indicator.
 */
public final class ObserveAddFoodMealSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final AddFoodMealFragment fragment;

    public ObserveAddFoodMealSuspend(AddFoodMealFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveAddFoodMealSuspend observeAddFoodMealSuspend = new ObserveAddFoodMealSuspend(fragment, continuation);
        observeAddFoodMealSuspend.scope = obj;
        return observeAddFoodMealSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ObserveAddFoodMealSuspend) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutinescope = (CoroutineScope) scope;
        AddFoodMealFragment addFoodMealFragment = fragment;
        // A newer list replaces one still being handed to the adapter.
        LifecycleScopeUtil.collectLatestFlow(coroutinescope, addFoodMealFragment.getViewModel().getSearchFoods(), (FlowCollector<List<SelectedFood>>) (list, continuation) -> {
            IndicatorBaseBinding binding = addFoodMealFragment.getBinding();
            binding.layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            addFoodMealFragment.getAdapter().submitData(addFoodMealFragment.getViewLifecycleOwner().getLifecycle(), PagingData.Companion.from(list));
            return Unit.INSTANCE;
        });
        LifecycleScopeUtil.collectFlow(coroutinescope, addFoodMealFragment.getViewModel().getAllRepository().getQueryStatusState(), (FlowCollector<Boolean>) (loading, continuation) -> {
            addFoodMealFragment.getBinding().loading.setVisibility(loading ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
