/*
 * A continuation for GroupFoodCollector.emit: on resume it stores the result, sets the top bit of
 * state without touching lower bits, and calls emit again with null and itself.
 */
package app.addfood2;

public final class EmitContinuationB extends cb.c_2 {
    public Object result;
    public int state;
    public final GroupFoodCollector collector;

    public EmitContinuationB(GroupFoodCollector groupFoodCollector, ab.b_2 continuation) {
        super(continuation);
        this.collector = groupFoodCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
