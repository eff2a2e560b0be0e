package onboard8;

import app.calorie.tracking.CalorieViewModel;
import app.notification2.UnitConverter;
import app.ui.binding.LabelRowBaseBinding;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8.Onboard8Fragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scopes.LifecycleScopeUtil;

/**
 * Suspend lambda of onboarding style 1's recommendation page: in the scope it receives it shows the
 * plan of the shell's view model, the calories a day (labelOne) and the protein, carbohydrate and
 * fat of that budget in grams (labelTwo, labelThree, labelFour). Null values leave the labels as
 * they are.
 */
public final class Onboard8ObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Onboard8Fragment fragment;

    public Onboard8ObserveCoroutine(Onboard8Fragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        Onboard8ObserveCoroutine function = new Onboard8ObserveCoroutine(this.fragment, completion);
        function.scope = scope;
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((Onboard8ObserveCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Onboard8Fragment onboard8Fragment = this.fragment;
        CalorieViewModel viewModel = onboard8Fragment.getViewModel();
        LifecycleScopeUtil.launchCollect(coroutineScope, viewModel.getCalorieGoal(), (value, continuation) -> {
            if (value != null) {
                ((LabelRowBaseBinding) onboard8Fragment.getBinding()).labelOne.setText(String.valueOf(value));
            }
            return Unit.INSTANCE;
        });
        // The grams are the last three of the split (percentages first, then grams).
        LifecycleScopeUtil.launchCollect(coroutineScope, viewModel.getPcf(), (value, continuation) -> {
            if (value != null) {
                LabelRowBaseBinding binding = (LabelRowBaseBinding) onboard8Fragment.getBinding();
                binding.labelTwo.setText(UnitConverter.INSTANCE.formatDouble(value[3]) + " g");
                binding.labelThree.setText(UnitConverter.INSTANCE.formatDouble(value[4]) + " g");
                binding.labelFour.setText(UnitConverter.INSTANCE.formatDouble(value[5]) + " g");
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
