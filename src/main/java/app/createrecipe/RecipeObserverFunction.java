/*
 * Starts the fragment's observation of its view model. Inside the given coroutine scope it hands
 * the UI-event flow to a RecipeEventCollector in message mode and the navigation-event flow to one
 * in navigation mode. The scope arrives through invoke and create, which store it on a new
 * instance that keeps the fragment; invokeSuspend then registers both collections and returns
 * Unit.
 */
package app.createrecipe;

import app.util.LifecycleScopeUtil;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecipeObserverFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateRecipeFragment fragment;
    public Object scope;

    public RecipeObserverFunction(CreateRecipeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per call keeps the same fragment but takes the scope passed in, so runs
        // in different scopes do not share state.
        RecipeObserverFunction recipeObserverFunction = new RecipeObserverFunction(fragment, continuation);
        recipeObserverFunction.scope = value;
        return recipeObserverFunction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        RecipeObserverFunction recipeObserverFunction = (RecipeObserverFunction) create((CoroutineScope) value, (Continuation) continuation);
        return recipeObserverFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CreateRecipeFragment createRecipeFragment = this.fragment;
        // The view model is fetched again for each flow; both flows go to collectIn with the same
        // scope, and the method returns without waiting on either.
        LifecycleScopeUtil.collectIn(coroutineScope, ((CreateRecipeViewModel) createRecipeFragment.getViewModel()).getUiEvents(), new RecipeEventCollector(createRecipeFragment, 0));
        LifecycleScopeUtil.collectIn(coroutineScope, ((CreateRecipeViewModel) createRecipeFragment.getViewModel()).getNavigationEvents(), new RecipeEventCollector(createRecipeFragment, 1));
        return Unit.INSTANCE;
    }
}
