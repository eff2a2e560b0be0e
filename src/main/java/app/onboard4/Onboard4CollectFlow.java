/*
 * Coroutine block, run with a CoroutineScope, that starts collecting the onboarding fragment's
 * diet-type flow from its view model and passes values to an IndexedFlowCollector bound to the
 * fragment. Despite its name, flowValue holds the scope given to create, not a flow value. The
 * block finishes right after launching and returns Unit.
 */
package app.onboard4;

import app.calories.ui.IndexedFlowCollector;

import app.lifecycle.LifecycleScopeUtil;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment;

import app.profile.UserInfoViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class Onboard4CollectFlow extends SuspendLambda implements Function2 {
   public Object flowValue;
   public final Onboard4Style2Fragment fragment;

   public Onboard4CollectFlow(Onboard4Style2Fragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   /**
    * Each invocation gets a new instance that keeps the same fragment and stores the scope for
    * invokeSuspend.
    */
   public final Continuation create(Object value, Continuation completion) {
      Onboard4CollectFlow collectFlow = new Onboard4CollectFlow(this.fragment, completion);
      collectFlow.flowValue = value;
      return collectFlow;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((Onboard4CollectFlow)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.flowValue;
      Onboard4Style2Fragment fragment = this.fragment;
      // Reading viewModelLazy creates the view model on first access if it does not exist yet;
      // launchCollect receives the scope, the flow and a collector that carries the fragment.
      LifecycleScopeUtil.launchCollect(scope, ((UserInfoViewModel)fragment.viewModelLazy.getValue()).dietTypeFlow, new IndexedFlowCollector(fragment, 25));
      return Unit.INSTANCE;
   }
}
