package app.pool2

import app.pool.ObjectPool

/**
 * Pool whose [acquire], [release] and [releaseChecked] calls are serialized on [mLock].
 */
class SynchronizedPool(size: Int) : ObjectPool<Any>(size) {
    /**
     * Acquire and both releases lock this one object, so pool updates never interleave.
     */
    val mLock = Any()

    override fun acquire(): Any? {
        synchronized(mLock) { return super.acquire() }
    }

    override fun release(instance: Any) {
        synchronized(mLock) { super.release(instance) }
    }

    override fun releaseChecked(instance: Any): Boolean {
        synchronized(mLock) { return super.releaseChecked(instance) }
    }
}
