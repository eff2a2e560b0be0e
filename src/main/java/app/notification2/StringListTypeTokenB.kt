/*
 * Captures the List<String> generic type so Gson can rebuild string lists.
 */
package app.notification2

class StringListTypeTokenB : com.google.gson.reflect.TypeToken<List<String>>()
