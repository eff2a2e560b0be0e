/*
 * Two-argument suspend lambda that reads two numbers, one from the view model's weightFlow and one
 * from its validationFlow. It formats each with UnitConverter.formatDouble, parses it back, and
 * then passes the UserBelvoTo companion's maintain, gain or loss value to dietTypeMutable through
 * j. create ignores its scope argument and keeps only the view model.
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
import kotlin.text.StringsKt;

public final class UpdateBelvoToCoroutine extends SuspendLambda implements Function2 {

	public final UserInfoViewModel viewModel;

	public UpdateBelvoToCoroutine(UserInfoViewModel userInfoViewModel, Continuation continuation) {
		super(2, continuation);
		this.viewModel = userInfoViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new UpdateBelvoToCoroutine(viewModel, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		return ((UpdateBelvoToCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
	}

	// Derives the calories mode by comparing the formatted current and target weights
	@Override
	public final Object invokeSuspend(Object none) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(none);
		UnitConverter unitconverter = UnitConverter.INSTANCE;
		UserInfoViewModel userinfoviewmodel = viewModel;
		// Formatting and then reparsing makes the comparison use the formatted precision: two raw
		// doubles that format to the same text count as equal.
		String weightText = UnitConverter.formatDouble(unitconverter, ((Number) ((L0_2) userinfoviewmodel.weightFlow.flow).getValue()).doubleValue());
		// If the formatted text does not parse as a number, nothing is written and Unit is
		// returned.
		Double double1 = StringsKt.toDoubleOrNull(weightText);
		if (double1 != null) {
			double d1 = double1.doubleValue();
			Number number = (Double) ((L0_2) userinfoviewmodel.validationFlow.flow).getValue();
			// A null value in validationFlow also leaves dietTypeMutable untouched.
			if (number != null) {
				Double d2 = StringsKt.toDoubleOrNull(UnitConverter.formatDouble(unitconverter, number.doubleValue()));
				if (d2 != null) {
					double d3 = d2.doubleValue();
					L0_2 mutablestateflow = userinfoviewmodel.dietTypeMutable;
					// d3 comes from validationFlow and d1 from weightFlow. Equal values give
					// maintain, a larger d3 gives gain and a smaller one gives loss; for example
					// d1 = 70 and d3 = 75 stores gain.
					if (d3 == d1)
						mutablestateflow.j(UserBelvoTo.Companion.getWeightMaintain());
					else if (d3 > d1)
						mutablestateflow.j(UserBelvoTo.Companion.getWeightGain());
					else
						mutablestateflow.j(UserBelvoTo.Companion.getWeightLoss());
					return Unit.INSTANCE;
				}
			}
		}
		return Unit.INSTANCE;
	}
}
