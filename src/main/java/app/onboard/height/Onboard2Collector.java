/*
 * Coroutine body that starts two collections on the height picker of the onboarding fragment. The
 * picker's real value goes to an IndexedFlowCollector and its unit to a UnitNumberCollector.
 * create stores the scope in collectedValue. invoke builds a fresh instance for each call and runs
 * invokeSuspend, which reads that scope back.
 */
package app.onboard.height;

import kotlinx.coroutines.CoroutineScope;

import scopes.LifecycleScopeUtil;

import kotlin.coroutines.Continuation;

import app.calories.ui.IndexedFlowCollector;
import app.ui.binding.TallPickerBinding2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Onboard2Collector extends SuspendLambda implements Function2<Object, Object, Object> {
  // Fields
  public Object collectedValue;
  public final Onboard2Fragment fragment;

  // Constructor
  public Onboard2Collector(Onboard2Fragment fragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  // Create
  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // A new instance for each start keeps collectedValue from being shared between runs.
    Onboard2Collector collector = new Onboard2Collector(this.fragment, continuation);
    collector.collectedValue = value;
    return collector;
  }

  // Invoke
  @Override
  public final Object invoke(Object receiver, Object someValue) {
    return ((Onboard2Collector) this.create((CoroutineScope) receiver, (Continuation) someValue)).invokeSuspend(Unit.INSTANCE);
  }

  // Collects the picker's value and unit flows
  @Override
  public final Object invokeSuspend(Object results) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows any failure passed in before either collection is started.
    ResultKt.throwOnFailure(results);
    CoroutineScope scope = (CoroutineScope) this.collectedValue;
    // Both collections go into the same scope, and this body returns Unit without suspending
    // itself.
    LifecycleScopeUtil.launchCollect(scope, ((TallPickerBinding2) this.fragment.getBinding()).tallPicker.getRealValue(), new IndexedFlowCollector(this.fragment, 11));
    LifecycleScopeUtil.launchCollect(scope, ((TallPickerBinding2) this.fragment.getBinding()).tallPicker.getUnitValue(), new UnitNumberCollector(this.fragment));
    return Unit.INSTANCE;
  }
}
