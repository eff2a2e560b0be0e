/*
 * Suspend lambda run for each value of the selected-item flow. For a non-null item, it checks the
 * fragment's loadingView, and if the progress is exactly 0.0f, it replaces everything pending on
 * the fragment's main handler with one DispatchRunnable posted after 250 ms. create stores the
 * emitted value in item, and invoke runs a fresh instance per value.
 */
package app.addfood;

import app.emoji.DispatchRunnable;
import app.ui.binding.AddFoodFragmentBinding;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;

import h1.J0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final AddFoodFragment fragment;

    public ProgressResetCoroutine(AddFoodFragment addFoodFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addFoodFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressResetCoroutine coroutine = new ProgressResetCoroutine(fragment, continuation);
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // invoke casts the emitted value to J0_2, so a value of any other type fails with
        // ClassCastException here.
        return ((ProgressResetCoroutine) create((J0_2) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        J0_2 value = (J0_2) item;
        // A null item is skipped, so nothing is cancelled or scheduled.
        if (value == null) {
            return Unit.INSTANCE;
        }
        // Only schedule the delayed update while the progress is still at its start
        if (((AddFoodFragmentBinding) fragment.getBinding()).loadingView.getProgress() == 0.0f) {
            // Removes every pending callback and message on mainHandler, not only earlier posts
            // from this code, so a burst of items leaves just one delayed run. For example, three
            // items 100 ms apart while progress stays 0.0f fire only the last post, 250 ms after
            // it.
            fragment.mainHandler.removeCallbacksAndMessages(null);
            fragment.mainHandler.postDelayed(new DispatchRunnable(fragment, 19), 250L);
        }
        return Unit.INSTANCE;
    }
}
