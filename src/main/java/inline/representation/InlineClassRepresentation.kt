/*
 * Describes an inline class by the name and type of its single underlying property, and it reports
 * that it contains a property only for that exact name.
 */
package inline.representation

import names.Name
import types.KotlinType

class InlineClassRepresentation<Type : KotlinType>(
    val underlyingPropertyName: Name,
    val underlyingType: Type,
) : ClassRepresentation() {
    override fun containsProperty(name: Name): Boolean =
        underlyingPropertyName == name

    override fun toString(): String =
        "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
}
