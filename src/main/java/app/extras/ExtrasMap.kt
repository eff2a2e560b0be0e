/*
 * Mutable Extras stored in the inherited target map. Its constructor copies every entry of the
 * initial extras into that map.
 */
package app.extras

internal class ExtrasMap(
    initialExtras: Extras = Extras.Empty,
) : Extras() {

    init {
        target.putAll(initialExtras.target)
    }

    override fun <T : Any> get(key: ExtrasKey): T? = target[key] as T?

    override fun <T : Any> put(key: ExtrasKey, value: T?) {
        target[key] = value
    }
}
