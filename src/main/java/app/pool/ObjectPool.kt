/*
 * Keeps released instances in an array used as a stack, so acquire hands back the most recently
 * released one, or null when empty. Capacity is set by the constructor and is 256 by default.
 * release silently drops an instance when the pool is full. releaseChecked first throws if the
 * same reference is already pooled and returns false when full.
 */
package app.pool

/**
 * Fixed-capacity pool of reusable instances.
 */
open class ObjectPool<T : Any> {

    private var size = 0
    private val items: Array<Any?>

    constructor() {
        this.items = arrayOfNulls(X)
    }

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxSize)
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        return if (size > 0) {
            // For example, with capacity 2, releasing a then b fills slots 0 and 1. acquire then
            // returns b, nulls slot 1 so the pool no longer references it, and leaves size at 1.
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            size = lastPooledIndex
            instance
        } else null
    }

    open fun release(instance: T) {
        if (size < items.size) {
            items[size] = instance
            size++
        }

    }

    open fun releaseChecked(instance: Any): Boolean {
        var i = 0
        val count = this.size
        while (i < count) {
            if (items[i] === instance) throw IllegalStateException("Already in the pool!")
            ++i
        }
        if (this.size < items.size) {
            val lastOpenSlot = this.size
            items[lastOpenSlot] = instance
            ++this.size
            return true
        } else {

            return false
        }
    }

    companion object {
        private const val X = 256
    }

}
