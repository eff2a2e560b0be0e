package app.serialization

import Qc.m_2
import kotlin.jvm.internal.Ref

// Stores each received element into the given reference.
class RefAssigner(val target: Ref.ObjectRef<m_2>) : (m_2) -> Unit {
    /**
     * Each call overwrites the target, so only the last element is kept.
     */
    override fun invoke(it: m_2) { target.element = it }
}
