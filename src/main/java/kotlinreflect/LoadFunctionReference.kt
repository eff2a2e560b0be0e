/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function reference. Invoking it with a
 * deserializer and a ProtoBuf function returns that call's result.
 */
package kotlinreflect

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class LoadFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {

    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): Any = p1.loadFunction(p2)


    companion object {
        // This is the shared instance: arity 2, owner MemberDeserializer, and the JVM signature
        // string that reflection uses to identify the referenced method.
        val loadFunctionRef: LoadFunctionReference = LoadFunctionReference(2, MemberDeserializer::class.java, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0)
    }
}
