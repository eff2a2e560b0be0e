/*
 * Provider that builds a Source over its item list: a ListSource when the first item is checkable,
 * and a SingleSource otherwise.
 */
package factory;

import signal.ListSource;
import signal.SingleSource;
import signal.Source;

import provider.Provider;

import item.Item;

import java.util.ArrayList;
import java.util.List;

public final class SourceFactory implements Provider {
  public final ArrayList items;

  public SourceFactory() {
    this.items = new ArrayList();
  }

  public SourceFactory(ArrayList items) {
    this.items = items;
  }

  @Override
  public Source create() {
    ArrayList list = items;
    // Only the first item decides. An empty list makes get(0) throw IndexOutOfBoundsException.
    if (((Item) list.get(0)).isCheckable()) {
      return new ListSource(list, 1);
    }
    return new SingleSource(list);
  }

  @Override
  public List getItems() {
    // Returns the backing list itself, not a copy.
    return items;
  }

  @Override
  public boolean hasSingleCheckableItem() {
    ArrayList list = items;
    // The short-circuit keeps get(0) from running on an empty list, which yields false.
    return list.size() == 1 && ((Item) list.get(0)).isCheckable();
  }
}
