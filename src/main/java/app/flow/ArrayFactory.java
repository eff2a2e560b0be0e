/*
 * Supplies a new array whose length equals the number of held flows, with the element type chosen
 * by the type code; ArrayFlowCollector hands one such factory to Ec.c_2.a in most of its branches.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;

public final class ArrayFactory implements Function0 {
    public final int type;
    public final Flow[] flows;

    public ArrayFactory(Flow[] flows, int type) {
        this.type = type;

        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return new Double[flows.length];
            case 1:
                return new Boolean[flows.length];
            case 2:
                return new Boolean[flows.length];
            case 3:
                return new Boolean[flows.length];
            case 4:
                return new Boolean[flows.length];
            case 5:
                return new Boolean[flows.length];
            case 6:
                return new Boolean[flows.length];
        }
        // Any code outside 0 to 6, such as 8 or 12 from ArrayFlowCollector, falls through to a
        // plain Object array.
        return new Object[flows.length];
    }
}
