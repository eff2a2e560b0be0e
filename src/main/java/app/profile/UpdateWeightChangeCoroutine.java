/*
 * Two-argument suspend lambda that reads the current UserBelvoTo from dietTypeMutable. For the
 * loss or gain mode it passes the captured ChangeDetailKgPerWeek value to pendingMutable through
 * k, with null as the first argument. The value is first formatted with UnitConverter.formatDouble
 * and parsed back. create ignores the scope argument and reuses the captured view model and
 * change.
 */
package app.profile;

import Ac.CoroutineScope;
import Dc.L0_2;
import T5.UnitConverter;
import ab.Continuation;
import bb.CoroutineSingletons;
import cb.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateWeightChangeCoroutine extends SuspendLambda implements Function2 {

	public final ChangeDetailKgPerWeek change;

	public final UserInfoViewModel viewModel;

	public UpdateWeightChangeCoroutine(UserInfoViewModel infoviewmodel, ChangeDetailKgPerWeek changedetailkgperweek, Continuation continuation) {
		super(2, continuation);
		this.viewModel = infoviewmodel;
		this.change = changedetailkgperweek;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new UpdateWeightChangeCoroutine(viewModel, change, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		return ((UpdateWeightChangeCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	// Stores the weekly change, negative when losing weight and positive when gaining
	@Override
	public final Object invokeSuspend(Object none) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(none);
		UserInfoViewModel userinfoviewmodel = viewModel;
		UserBelvoTo usercaloriesmode = (UserBelvoTo) userinfoviewmodel.dietTypeMutable.getValue();
		// With no mode set, nothing is written.
		if (usercaloriesmode == null)
			return Unit.INSTANCE;
		// Modes are matched by id rather than by reference. Any mode with the loss or gain id
		// takes that branch, while maintain or any other id writes nothing.
		int i = usercaloriesmode.getId();
		UserBelvoTo.Companion companion = UserBelvoTo.Companion;
		if (i == companion.getWeightLoss().getId()) {
			// The parsed value is negated, so if it reads back as 0.5, -0.5 is written.
			// Double.parseDouble throws NumberFormatException if the formatted text is not a
			// number.
			double d = -Double.parseDouble(UnitConverter.formatDouble(UnitConverter.INSTANCE, change.value));
			L0_2 mutablestateflow = userinfoviewmodel.pendingMutable;
			Double double1 = new Double(d);
			mutablestateflow.getClass();
			mutablestateflow.k(null, double1);
		} else if (usercaloriesmode.getId() == companion.getWeightGain().getId()) {
			// The gain mode writes the parsed value with its sign unchanged.
			double d1 = Double.parseDouble(UnitConverter.formatDouble(UnitConverter.INSTANCE, change.value));
			L0_2 mutablestateflow1 = userinfoviewmodel.pendingMutable;
			Double double2 = new Double(d1);
			mutablestateflow1.getClass();
			mutablestateflow1.k(null, double2);
		}
		return Unit.INSTANCE;
	}
}
