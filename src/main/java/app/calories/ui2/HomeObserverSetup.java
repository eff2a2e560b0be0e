package app.calories.ui2;

import app.flow2.IndexedCombineFlow;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment;

import coroutines.CoroutineScope;

import flow.Flow;

import lifecycle.LifecycleScopeUtil;

import app.discount.HomeViewModelHolder;

import app.discount.ProfileViewModel;

import intrinsics.CoroutineSingletons;

import lambda.SuspendLambda;

import continuation.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeObserverSetup extends SuspendLambda implements Function2 {
    public Object coroutineScope;
    public final HomeFragment fragment;

    public HomeObserverSetup(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HomeObserverSetup) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        HomeObserverSetup observer = new HomeObserverSetup(this.fragment, completion);
        observer.coroutineScope = scope;
        return observer;
    }

    /**
     * Registers every home-screen flow against the scope passed to create. The method does not
     * suspend and returns right after registering.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        // Water and profile flows come from view models read through getValue, not through the
        // home view model.
        LifecycleScopeUtil.observe(scope,
                (
                        (HomeViewModelHolder)
                                this.fragment.waterViewModel.getValue()).waterFlow,
                new HomeStateCollector(this.fragment, 8));
        // Each HomeStateCollector gets a different number tied to its flow. Keep each pairing when
        // adding, moving or removing observers.
        LifecycleScopeUtil.observe(scope,
                (
                        (ProfileViewModel)
                                this.fragment.profileViewModel.getValue()).profileFlow,
                new HomeStateCollector(this.fragment, 11));
        // User info goes to the shared logging collector, not to a fragment-bound collector.
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().userInfoFlow,
                UserInfoLogger.INSTANCE);
        LifecycleScopeUtil.observe(scope,
                this.fragment.getMealViewModel().mealFlow,
                new HomeStateCollector(this.fragment, 12));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().selectedDateState,
                new HomeStateCollector(this.fragment, 13));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().mealsState,
                new HomeStateCollector(this.fragment, 14));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().selectedDateFlow,
                new HomeStateCollector(this.fragment, 15));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().stepsFlow,
                new HomeStateCollector(this.fragment, 16));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().goalFlow,
                new HomeStateCollector(this.fragment, 17));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().goalSummaryFlow,
                new HomeStateCollector(this.fragment, 0));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().burnedCaloriesState,
                new HomeStateCollector(this.fragment, 1));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().mealDetailsState,
                new HomeStateCollector(this.fragment, 2));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().goalState,
                new HomeStateCollector(this.fragment, 3));
        // Recent meals use their own collector type instead of HomeStateCollector.
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().recentMealsFlow,
                new MealEntryCollector(this.fragment));
        // waterIntakeFlow is observed here on its own and again inside the combined flow below, so
        // it has two subscribers.
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().waterIntakeFlow,
                new HomeStateCollector(this.fragment, 4));
        // Meal calories first, water intake second; this array order fixes the positions the
        // combiner receives.
        IndexedCombineFlow combinedFlow = new IndexedCombineFlow(new Flow[]{
                this.fragment.getHomeViewModel().mealCaloriesFlow,
                this.fragment.getHomeViewModel().waterIntakeFlow
        }, 7);

        LifecycleScopeUtil.observe(scope,
                combinedFlow,
                new HomeStateCollector(this.fragment, 5));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().waterMealFlow,
                new HomeStateCollector(this.fragment, 6));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().dailyCaloriesState,
                new HomeStateCollector(this.fragment, 7));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().weightLabelState,
                new HomeStateCollector(this.fragment, 9));
        LifecycleScopeUtil.observe(scope,
                this.fragment.getHomeViewModel().weightTextState,
                new HomeStateCollector(this.fragment, 10));

        return Unit.INSTANCE;
    }
}
