/*
 * Coroutine body that connects the home fragment to its data once it starts in a scope. create
 * keeps the scope passed in, and invokeSuspend starts one collection per flow in that scope. The
 * flows come from the shared, profile, tutorial and home view models. Most flows feed
 * HomeStateCollector instances that differ only in the number they carry. Meal calories and water
 * intake are also combined into a pair before collection, and user info is only logged. The method
 * returns right after registering everything, without waiting on any flow.
 */
package app.calories.ui2;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowKt;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import scopes.LifecycleScopeUtil;

import app.discount.HomeViewModelHolder;

import app.discount.ProfileViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeObserverSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create with the scope the coroutine runs in; invokeSuspend reads it once and
     * starts every collection with it.
     */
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

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Every launchCollect below receives this same scope.
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        // Each HomeStateCollector gets the fragment and a number; across the eighteen collectors,
        // every value from 0 to 17 appears exactly once, not in flow order, so look one up by its
        // number rather than its position.
        LifecycleScopeUtil.launchCollect(scope,
                (
                        (HomeViewModelHolder)
                                this.fragment.getSharedDataViewModel()).getIapModel(),
                new HomeStateCollector(this.fragment, 8));
        // The countdown comes from the profile view model, not the home view model, so it depends
        // on getProfileViewModel returning a ProfileViewModel.
        LifecycleScopeUtil.launchCollect(scope,
                (
                        (ProfileViewModel)
                                this.fragment.getProfileViewModel()).getCountdown(),
                new HomeStateCollector(this.fragment, 11));
        // User info goes to the shared UserInfoLogger singleton, which only writes each value to
        // the event log.
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getUserInfoFlow(),
                UserInfoLogger.INSTANCE);
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getTutorialViewModel().getTutorialStateFlow(),
                new HomeStateCollector(this.fragment, 12));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getSelectedDateState(),
                new HomeStateCollector(this.fragment, 13));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getMealsState(),
                new HomeStateCollector(this.fragment, 14));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getSelectedDateFlow(),
                new HomeStateCollector(this.fragment, 15));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getStepsFlow(),
                new HomeStateCollector(this.fragment, 16));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getGoalFlow(),
                new HomeStateCollector(this.fragment, 17));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getGoalSummaryFlow(),
                new HomeStateCollector(this.fragment, 0));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getBurnedCaloriesState(),
                new HomeStateCollector(this.fragment, 1));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getMealDetailsState(),
                new HomeStateCollector(this.fragment, 2));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getGoalState(),
                new HomeStateCollector(this.fragment, 3));
        // Recent meals use their own MealEntryCollector instead of a numbered HomeStateCollector.
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getRecentMealsFlow(),
                new MealEntryCollector(this.fragment));
        // The water intake flow is collected here and again as an input of the combined flow
        // below, so it has two collectors.
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getWaterIntakeFlow(),
                new HomeStateCollector(this.fragment, 4));
        // combine emits once both flows have produced a value and again on each new value from
        // either one. Each emission becomes a Pair through PairCreator, for example 1200 and 750
        // give Pair(1200, 750), or null when either value is null. A value that is not an Integer
        // throws ClassCastException in the cast.
        Flow combinedFlow = FlowKt.combine(
                this.fragment.getHomeViewModel().getMealCaloriesFlow(),
                this.fragment.getHomeViewModel().getWaterIntakeFlow(),
                (Function3<Object, Object, Continuation<? super Pair>, Object>) (used, goal, cont) ->
                        new PairCreator(new Integer[]{(Integer) used, (Integer) goal}, null).invokeSuspend(Unit.INSTANCE));

        LifecycleScopeUtil.launchCollect(scope,
                combinedFlow,
                new HomeStateCollector(this.fragment, 5));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getWaterMealFlow(),
                new HomeStateCollector(this.fragment, 6));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getDailyCaloriesState(),
                new HomeStateCollector(this.fragment, 7));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getWeightLabelState(),
                new HomeStateCollector(this.fragment, 9));
        LifecycleScopeUtil.launchCollect(scope,
                this.fragment.getHomeViewModel().getWeightTextState(),
                new HomeStateCollector(this.fragment, 10));

        return Unit.INSTANCE;
    }
}
