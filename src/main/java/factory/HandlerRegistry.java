/*
 * Holds an ordered list of entries and returns the handler of the first entry whose type accepts a
 * given class.
 */
package factory;

import handler.Handler2;

import app.db.query.Descriptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HandlerRegistry {
  public final ArrayList entries;

  public HandlerRegistry() {
    entries = new ArrayList();
  }

  public HandlerRegistry(JSONArray jsonArray) {
    ArrayList list = new ArrayList();
    // A null array gives an empty registry, and elements that are not JSON objects are skipped.
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject obj = jsonArray.optJSONObject(i);
        if (obj != null) {
          list.add(new Descriptor(obj));
        }
      }
    }
    entries = list;
  }

  /**
   * A synchronized linear scan. When several entries match, list order decides which handler is
   * returned. null means no entry matched.
   */
  public synchronized Handler2 findHandler(Class type) {
    int count = entries.size();

    for (int i = 0; i < count; i++) {
      Entry entry = (Entry) entries.get(i);
      if (entry.type.isAssignableFrom(type)) {
        return entry.handler;
      }
    }

    return null;
  }
}
