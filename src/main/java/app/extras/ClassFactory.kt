/*
 * Pairs a class reference with an Initializer that yields values of T.
 */
package app.extras

import app.ui.attrs.Initializer
import kotlin.reflect.KClass

class ClassFactory<T : Any>(
    val clazz: KClass<*>,
    val initializer: Initializer<T>,
)
