package app.viewdrag

import Ac.o0_2

import D1.q_2

import Jc.e_2

import android.content.Context

import h1.h1_2

class SingleRunnerLock {
	@JvmField
	val mutex: Any
    @JvmField
    var currentOwner: Any? = null
    @JvmField
    var reentrant: Boolean = false
    @JvmField
    val storage: Any
    @JvmField
    var holdCount = 0

    constructor(singleRunner: q_2, bool: Boolean) {
        storage = singleRunner
        reentrant = bool
		mutex = e_2.a()
    }

    /**
     * @param context calling context
     */
    constructor(context: Context) {

       
		storage = context.getSharedPreferences("crypto." + "KEY_256", Context.MODE_PRIVATE)
		
		mutex = MutexBox()
        // Starts at 2 with reentrant off, so a first tryAcquire needs holds above 2 only while an
        // active owner exists.
        holdCount = 2
    }


    /** Clears the current owner if it is [owner]. */
    suspend fun clearOwner(owner: o0_2) {
        val lock = mutex as Jc.d_2
        lock.d()
        try {
            // The identity check keeps an owner that was already replaced from clearing its
            // successor; holdCount is left unchanged.
            if (owner === currentOwner)
                currentOwner = null
        } finally {
            lock.f(null)
        }
    }


    /**
     * Returns false while an active owner holds the lock with a higher hold count, or with an equal
     * one unless [reentrant] is set. Otherwise cancels and joins that owner and makes [owner] the
     * current owner with [holds].
     */
    suspend fun tryAcquire(holds: Int, owner: o0_2): Boolean {
        val lock = mutex as Jc.d_2
        lock.d()
        try {
            val previous = currentOwner as o0_2?
            if (previous != null && previous.isActive) {
                // Rejects when the active owner holds more, or holds the same and reentrant is
                // off. With holdCount 2 and reentrant false, holds 2 fails and holds 3 takes over.
                if (holdCount >= holds && (holdCount != holds || !reentrant)) {
                    return false
                }
            }
            // The previous owner is dealt with even when inactive, and before the new owner is
            // recorded, all under the lock.
            previous?.a(h1_2(storage as q_2))
            previous?.d()
            currentOwner = owner
            holdCount = holds
            return true
        } finally {
            lock.f(null)
        }
    }
}
