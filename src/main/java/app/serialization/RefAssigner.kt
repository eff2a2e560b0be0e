package app.serialization

import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Ref

// Stores each received element into the given reference.
class RefAssigner(val target: Ref.ObjectRef<JsonElement>) : (JsonElement) -> Unit {
    /**
     * Each call overwrites the target, so only the last element is kept.
     */
    override fun invoke(it: JsonElement) { target.element = it }
}
