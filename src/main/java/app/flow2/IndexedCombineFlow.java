/*
 * Flow that, when collected, passes five things to c_2.a: the collector, the continuation, a
 * NutritionFlowContinuation, a CombineTransform over the source flows, and the source flows
 * themselves. The constructor's mode alone picks the last NutritionFlowContinuation argument and
 * the CombineTransform variant, and nothing else differs between branches. When c_2.a returns
 * a_2.COROUTINE_SUSPENDED, that marker is passed back so the caller can suspend; any other result
 * is replaced by Unit.
 */
package app.flow2;

import kotlin.Unit;
import ab.b_2;
import Dc.i_2;
import Dc.j_2;
import bb.a_2;
import app.calories.stats.CombineTransform;
import Ec.c_2;

public final class IndexedCombineFlow implements i_2 {
    /**
     * Chooses the branch. The CombineTransform variant does not follow mode one to one: 0→3, 1→5,
     * 2→6, 3→9, 4→11, then 5 through 11 map to 12 through 18, and any other mode maps to 19.
     */
    public final int mode;
    /**
     * The same array goes to both CombineTransform and c_2.a, so both see the same sources in the
     * same order.
     */
    public final i_2[] flows;

    public IndexedCombineFlow(i_2[] flowArr, int i) {
        this.mode = i;
        this.flows = flowArr;
    }

    @Override
    public final Object collect(j_2 flowCollector, b_2 continuation) {
        switch (this.mode) {
            case 0:
                // For example, mode 0 builds NutritionFlowContinuation(3, null, 0) and
                // CombineTransform(flows, 3). The leading 3 and the null are the same in every
                // branch, and the last NutritionFlowContinuation argument equals mode for 0
                // through 11.
                Object combined = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 0), new CombineTransform(this.flows, 3), this.flows);
                return combined == a_2.COROUTINE_SUSPENDED ? combined : Unit.INSTANCE;
            case 1:
                Object combined2 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 1), new CombineTransform(this.flows, 5), this.flows);
                return combined2 == a_2.COROUTINE_SUSPENDED ? combined2 : Unit.INSTANCE;
            case 2:
                Object combined3 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 2), new CombineTransform(this.flows, 6), this.flows);
                return combined3 == a_2.COROUTINE_SUSPENDED ? combined3 : Unit.INSTANCE;
            case 3:
                Object combined4 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 3), new CombineTransform(this.flows, 9), this.flows);
                return combined4 == a_2.COROUTINE_SUSPENDED ? combined4 : Unit.INSTANCE;
            case 4:
                Object combined5 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 4), new CombineTransform(this.flows, 11), this.flows);
                return combined5 == a_2.COROUTINE_SUSPENDED ? combined5 : Unit.INSTANCE;
            case 5:
                Object combined6 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 5), new CombineTransform(this.flows, 12), this.flows);
                return combined6 == a_2.COROUTINE_SUSPENDED ? combined6 : Unit.INSTANCE;
            case 6:
                Object combined7 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 6), new CombineTransform(this.flows, 13), this.flows);
                return combined7 == a_2.COROUTINE_SUSPENDED ? combined7 : Unit.INSTANCE;
            case 7:
                Object combined8 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 7), new CombineTransform(this.flows, 14), this.flows);
                return combined8 == a_2.COROUTINE_SUSPENDED ? combined8 : Unit.INSTANCE;
            case 8:
                Object combined9 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 8), new CombineTransform(this.flows, 15), this.flows);
                return combined9 == a_2.COROUTINE_SUSPENDED ? combined9 : Unit.INSTANCE;
            case 9:
                Object combined10 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 9), new CombineTransform(this.flows, 16), this.flows);
                return combined10 == a_2.COROUTINE_SUSPENDED ? combined10 : Unit.INSTANCE;
            case 10:
                Object combined11 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 10), new CombineTransform(this.flows, 17), this.flows);
                return combined11 == a_2.COROUTINE_SUSPENDED ? combined11 : Unit.INSTANCE;
            case 11:
                Object combined12 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 11), new CombineTransform(this.flows, 18), this.flows);
                return combined12 == a_2.COROUTINE_SUSPENDED ? combined12 : Unit.INSTANCE;
            // Any mode outside 0 to 11, such as -1 or 20, ends here with index 12 and variant 19,
            // so no mode value throws.
            default:
                Object combined13 = c_2.a(flowCollector, continuation, new NutritionFlowContinuation(3, null, 12), new CombineTransform(this.flows, 19), this.flows);
                return combined13 == a_2.COROUTINE_SUSPENDED ? combined13 : Unit.INSTANCE;
        }
    }
}
