/*
 * Two-argument suspend lambda that attaches four collectors to flows exposed by the given
 * fragment's view model. invoke builds a fresh instance bound to the same fragment, stores the
 * CoroutineScope it receives in scope, and runs invokeSuspend on it at once. invokeSuspend reads
 * that scope back, registers the collectors and returns Unit directly, never the suspended marker.
 */
package app.jalvilia;

import kotlinx.coroutines.CoroutineScope;
import app.util.LifecycleScopeUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JalviLiaCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object scope;

	public JalviLiaCollector(CreateJalviLiaFragment fragment, Continuation continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		JalviLiaCollector mealoverviewcollector = new JalviLiaCollector(fragment, continuation);
		// create must set this field because invokeSuspend casts it back to CoroutineScope; an
		// instance made only through the constructor has a null scope.
		mealoverviewcollector.scope = obj;
		return mealoverviewcollector;
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		return ((JalviLiaCollector) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resume value carries a failure, so a failed start never reaches the
		// collector setup.
		ResultKt.throwOnFailure(obj);
		CoroutineScope coroutinescope = (CoroutineScope) scope;
		CreateJalviLiaFragment mealoverviewfragment = fragment;
		// Subscribes the fragment's collectors to the view model flows within this scope
		LifecycleScopeUtil.collectFlow(coroutinescope, mealoverviewfragment.getViewModel().isValid(), new ColorAndTextCollector(mealoverviewfragment, 0));
		// Only the fragment-state flow uses the latest-value helper; the other three use
		// collectFlow. The two ColorAndTextCollector instances differ only by their int argument:
		// 0 for the validity flow and 1 for the name flow.
		LifecycleScopeUtil.collectLatestFlow(coroutinescope, mealoverviewfragment.getViewModel().fragmentStateFlow, new FragmentStateCollector(mealoverviewfragment, null));
		LifecycleScopeUtil.collectFlow(coroutinescope, mealoverviewfragment.getViewModel().getSelectedGroupFlow(), new TopicCollector(mealoverviewfragment));
		LifecycleScopeUtil.collectFlow(coroutinescope, mealoverviewfragment.getViewModel().getNameFlow(), new ColorAndTextCollector(mealoverviewfragment, 1));
		return Unit.INSTANCE;
	}

	public final CreateJalviLiaFragment fragment;
}
