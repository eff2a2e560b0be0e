/*
 * Combines three signals built from a Config into one change source. Each signal is registered
 * with the given Collector and subscribed to by this runner. A change on any of the three is
 * relayed to every listener added through addListener.
 */
package app.tasks;

import collector.Collector;
import config.Config;
import signal.ChangeListener;
import signal.Signal;

import java.util.ArrayList;
import java.util.List;

public final class CompositeRunner implements Task, ChangeListener {
  public final ArrayList listeners = new ArrayList();

  public final boolean enabled;
  public final int count;
  public final Signal primary;
  public final Signal secondary;
  public final Signal tertiary;

  public CompositeRunner(Collector collector, Config config) {
    this.enabled = config.enabled;
    this.count = config.count;
    this.primary = config.primary.create();
    this.secondary = config.secondary.create();
    this.tertiary = config.tertiary.create();
    collector.register(this.primary);
    collector.register(this.secondary);
    collector.register(this.tertiary);
    // Because subscribing happens in the constructor, changes are relayed from creation on to
    // whatever listeners exist at that moment.
    this.primary.subscribe(this);
    this.secondary.subscribe(this);
    this.tertiary.subscribe(this);
  }

  @Override
  public void onChange() {
    int i = 0;
    // size() is read on each pass, so a listener added during dispatch is also called in the same
    // round. Listeners run in the order they were added.
    while (i < listeners.size()) {
      ((ChangeListener) listeners.get(i)).onChange();
      i++;
    }
  }

  @Override
  public void onListChanged(List oldList, List newList) {
  }

  public void addListener(ChangeListener listener) {
    listeners.add(listener);
  }
}
