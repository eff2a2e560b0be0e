/*
 * Turns each published event into a Present carrying the filter's value when the filter matches
 * it, or into Absent otherwise, and delivers that signal to the sink.
 */
package app.dispatch2;

import app.channel.ChannelSink;
import app.channel.Sink;
import app.signal.Absent;
import app.signal.Present;
import app.signal.Signal;

public final class EventPublisher {

    public final ListenerHolder filter;
    public final Sink bus;

    public EventPublisher(ListenerHolder filter, Sink bus) {
        this.filter = filter;
        this.bus = bus;
    }

    /**
     * The sink must be a ChannelSink; any other Sink type fails the cast with ClassCastException,
     * whether or not the event matched.
     */
    public final void publish(Object event) {
        ListenerHolder f = this.filter;
        Signal conclusion;
        if (f.matches(event)) {
            conclusion = new Present(f.get());
        } else {
            conclusion = Absent.INSTANCE;
        }
        ((ChannelSink) bus).deliver(conclusion);
    }
}
