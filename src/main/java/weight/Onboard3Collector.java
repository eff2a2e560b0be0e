package weight;

import app.calorie.tracking.ChangeWeightMode;
import app.calories.ui.IndexedFlowCollector;
import app.ui.binding.WeightPickerBaseBinding;
import app.ui.helpers.UnitOptionStyle;
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode;
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scopes.LifecycleScopeUtil;

/**
 * Suspend block of the weight page: the picker's value goes to the view model and the value text
 * (IndexedFlowCollector 12, as the height page does with 11), and the picker's unit marks kg or lb
 * and sets the view model's weight mode.
 */
public final class Onboard3Collector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Onboard3Fragment fragment;

    public Onboard3Collector(Onboard3Fragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Onboard3Collector collector = new Onboard3Collector(this.fragment, continuation);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((Onboard3Collector) this.create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        WeightPicker picker = ((WeightPickerBaseBinding) this.fragment.getBinding()).weightPicker;
        LifecycleScopeUtil.launchCollect(coroutineScope, picker.getRealValue(), new IndexedFlowCollector(this.fragment, 12));
        LifecycleScopeUtil.launchCollect(coroutineScope, picker.getUnitValue(), (unit, cont) -> {
            WeightPickerBaseBinding binding = (WeightPickerBaseBinding) this.fragment.getBinding();
            boolean kg = unit == WeightPicker.UnitNumber.KG;
            // titleText is the kg choice and unitText the lb one (see Onboard3Fragment); they are
            // styled as the height page styles cm and ft (UnitNumberCollector).
            UnitOptionStyle.styleUnitOption(binding.titleText, kg ? 2131231348 : 2131231347, kg ? "#FEFEFE" : "#838383");
            UnitOptionStyle.styleUnitOption(binding.unitText, kg ? 2131231347 : 2131231348, kg ? "#838383" : "#FEFEFE");
            WeightMode mode = kg ? WeightMode.KG.INSTANCE : WeightMode.LBS.INSTANCE;
            this.fragment.getViewModel().handleWeightEvent(new ChangeWeightMode(mode));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
