/*
 * Wraps a reflected Method as a ReflectCallable whose return type is the raw return class, with a
 * null member and isVarArgs false.
 */
package app.reflect

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

abstract class ReflectMethod(
  val method: Method,
  final override val parameters: List<Any?>,
) : ReflectCallable {

  val returnClass: Class<*> = method.returnType

  final override val member: Member?
    get() = null

  final override val returnType: Type
    get() = returnClass

  final override val isVarArgs: Boolean
    get() = false
}
