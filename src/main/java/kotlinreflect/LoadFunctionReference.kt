package kotlinreflect

import kotlinreflect.metadata.CalorieItem
import kotlinreflect.loader.ItemWithId
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class LoadFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<ItemWithId, CalorieItem, Any> {

    /**
     * Forwards to ItemWithId.loadFunction, so the reference can be used as a two-argument
     * function.
     */
    override fun invoke(p1: ItemWithId, p2: CalorieItem): Any = p1.loadFunction(p2)


    companion object {
        // Arity 2 covers the receiver plus one argument, matching invoke.
        val loadFunctionRef: LoadFunctionReference = LoadFunctionReference(2, ItemWithId::class.java, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0)
    }
}
