/*
 * Implements a Flow whose collect call picks one of thirty fixed combinations by the kind code.
 * Each combination passes the collector, the continuation, a SelectionFlowLambda built with a
 * per-kind code, an array supplier and the held flows to Ec.c_2.a. The supplier is usually an
 * ArrayFactory, but kind 6 uses FragmentValueSupplier and kinds from 27 on use
 * CombinedArraySupplier. Each collect call builds new lambda and supplier objects and keeps no
 * state of its own.
 */
package app.flow;

import ab.Continuation;
import app.calories.stats.CombinedArraySupplier;
import app.calories.ui.FragmentValueSupplier;
import bb.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ArrayFlowCollector implements Flow {
    /**
     * Selects the branch in collect; values 0 to 28 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Source flows, handed unchanged both to the array supplier and as the last argument of
     * Ec.c_2.a; an ArrayFactory sizes its array from their count.
     */
    public final Flow[] flows;

    public ArrayFlowCollector(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    /**
     * Every branch follows one pattern: read the flows, call Ec.c_2.a, then return the call's
     * result only when it is the COROUTINE_SUSPENDED marker and Unit.a otherwise, so a finished
     * collect never passes on Ec.c_2.a's own return value.
     */
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The three codes in each branch do not move in step: the SelectionFlowLambda code equals
        // kind for 0 to 11 and 19 to 28, while the factory code drifts upward, for instance kind 9
        // passes lambda code 9 and factory code 12.
        switch (kind) {
            // Kind 0 is the only branch whose ArrayFactory yields a Double array; the other
            // ArrayFactory branches get Boolean or Object arrays.
            case 0: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 0), new ArrayFactory(flowArray, 0), flowArray);
                // The comparison is by reference against the suspension marker; when Ec.c_2.a
                // suspends, the marker has to be returned so that this suspend call can be resumed
                // later.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kinds 1 to 5 pass the same number to ArrayFactory, which answers each with a Boolean
            // array the length of the flows.
            case 1: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 1), new ArrayFactory(flowArray, 1), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 2: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 2), new ArrayFactory(flowArray, 2), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 3: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 3), new ArrayFactory(flowArray, 3), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 4: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 4), new ArrayFactory(flowArray, 4), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 5: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 5), new ArrayFactory(flowArray, 5), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kind 6 breaks the ArrayFactory run and supplies its array through
            // FragmentValueSupplier built with code 8 instead.
            case 6: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 6), new FragmentValueSupplier(flowArray, 8), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kind 7 passes factory code 6, the last code ArrayFactory maps to a Boolean array.
            case 7: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 7), new ArrayFactory(flowArray, 6), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // From kind 8 on, every ArrayFactory code is 8 or above, so each of these branches
            // receives a plain Object array sized to the flows.
            case 8: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 8), new ArrayFactory(flowArray, 8), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kinds 9 to 11 shift the factory code by three: kind 9 uses 12, 10 uses 13 and 11
            // uses 14.
            case 9: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 9), new ArrayFactory(flowArray, 12), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 10: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 10), new ArrayFactory(flowArray, 13), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 11: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 11), new ArrayFactory(flowArray, 14), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kinds 12 to 17 shift both codes: the lambda code is kind plus one and the factory
            // code is kind plus four, so kind 12 passes 13 and 16.
            case 12: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 13), new ArrayFactory(flowArray, 16), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 13: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 14), new ArrayFactory(flowArray, 17), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 14: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 15), new ArrayFactory(flowArray, 18), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 15: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 16), new ArrayFactory(flowArray, 19), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 16: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 17), new ArrayFactory(flowArray, 20), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 17: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 18), new ArrayFactory(flowArray, 21), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kind 18 fills the gap left by kind 12, taking lambda code 12 and factory code 15;
            // changing either number would make two kinds share a code or leave one unused.
            case 18: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 12), new ArrayFactory(flowArray, 15), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kinds 19 to 26 go back to a lambda code equal to kind, with factory code kind plus
            // three, so kind 26 passes 26 and 29.
            case 19: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 19), new ArrayFactory(flowArray, 22), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 20: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 20), new ArrayFactory(flowArray, 23), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 21: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 21), new ArrayFactory(flowArray, 24), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 22: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 22), new ArrayFactory(flowArray, 25), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 23: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 23), new ArrayFactory(flowArray, 26), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 24: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 24), new ArrayFactory(flowArray, 27), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 25: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 25), new ArrayFactory(flowArray, 28), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 26: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 26), new ArrayFactory(flowArray, 29), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Kinds 27 and 28 switch to CombinedArraySupplier with codes 0 and 1, while the lambda
            // code stays equal to kind.
            case 27: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 27), new CombinedArraySupplier(flowArray, 0), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 28: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 28), new CombinedArraySupplier(flowArray, 1), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            // Any kind above 28 or below 0 lands here, with lambda code 29 and
            // CombinedArraySupplier code 2.
            default: {
                Flow[] flowArray = this.flows;
                Object result = Ec.c_2.a(flowCollector, continuation, new SelectionFlowLambda(3, null, 29), new CombinedArraySupplier(flowArray, 2), flowArray);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
        }
    }
}
