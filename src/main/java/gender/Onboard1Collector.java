package gender;

import app.calorie.tracking.CalorieViewModel;
import app.calories.ui.IndexedFlowCollector;
import app.ui.binding.LinearGroupBindingBase;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment;
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scopes.LifecycleScopeUtil;

/**
 * Suspend block of the first page (birth year and gender): shows the view model's birth year in
 * the year field (IndexedFlowCollector 10) and marks the picked gender, for as long as the page's view lives.
 */
public final class Onboard1Collector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Onboard1Fragment fragment;

    public Onboard1Collector(Onboard1Fragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Onboard1Collector collector = new Onboard1Collector(this.fragment, continuation);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((Onboard1Collector) this.create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CalorieViewModel viewModel = this.fragment.getViewModel();
        // Both collectors run in the same scope and stop together with it; the block returns at once.
        LifecycleScopeUtil.launchCollect(coroutineScope, viewModel.getBirthYear(), new IndexedFlowCollector(this.fragment, 10));
        LifecycleScopeUtil.launchCollect(coroutineScope, viewModel.getGender(), (gender, cont) -> {
            LinearGroupBindingBase binding = (LinearGroupBindingBase) this.fragment.getBinding();
            boolean male = gender.getId() == UserGender.Companion.getMale().getId();
            // rowFour is the male choice and rowOne the female one (see Onboard1Fragment).
            binding.rowFour.setSelected(male);
            binding.rowOne.setSelected(!male);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
