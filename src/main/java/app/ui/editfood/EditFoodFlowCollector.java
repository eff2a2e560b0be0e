/*
 * Coroutine body that takes a CoroutineScope and hands seven flows to LifecycleScopeUtil, each
 * with its handler: the cached native ad, the food list, the adapter's load state, and the view
 * model's title, loading, error and saved flows. It returns Unit right away and never suspends
 * itself, so collection happens in whatever LifecycleScopeUtil starts within that scope.
 */
package app.ui.editfood;

import app.util.LifecycleScopeUtil;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment;
import com.core.adslib.sdk.cache.AdCacheManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditFoodFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditFoodFragment fragment;

    public EditFoodFlowCollector(EditFoodFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance, which keeps the scope stored in value apart from other
        // runs.
        EditFoodFlowCollector collector = new EditFoodFlowCollector(this.fragment, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; create stores it, and invokeSuspend reads
        // it back as this.value.
        return ((EditFoodFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        LifecycleScopeUtil.collectFlow(coroutineScope, AdCacheManager.INSTANCE.getNativeAd(), new NativeAdEmitter(this.fragment, coroutineScope));
        // Only the food list goes through collectLatestFlow; every other flow uses collectFlow.
        LifecycleScopeUtil.collectLatestFlow(coroutineScope, this.fragment.getViewModel().getFoodsFlow(), new ObserveFoodsCoroutine(this.fragment));
        // The index passed to EditFoodUiUpdater selects its handling for each flow, numbered 0 to
        // 4 in the order below.
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getAdapter().getLoadStateFlow(), new EditFoodUiUpdater(this.fragment, 0));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().getTitleFlow(), new EditFoodUiUpdater(this.fragment, 1));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().getLoadingFlow(), new EditFoodUiUpdater(this.fragment, 2));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().getErrorFlow(), new EditFoodUiUpdater(this.fragment, 3));
        LifecycleScopeUtil.collectFlow(coroutineScope, this.fragment.getViewModel().getSavedFlow(), new EditFoodUiUpdater(this.fragment, 4));
        return Unit.INSTANCE;
    }
}
