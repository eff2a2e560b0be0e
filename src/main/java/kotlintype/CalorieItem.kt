/*
 * Base for a type model whose equality and hashing depend on its structure. equals compares
 * nullability first and then defers to TypeChecks on the unwrapped types. hashCode combines the
 * constructor, the argument list and nullability, and stores the result in a mutable field for
 * later calls.
 */
package kotlintype

import annotations.Annotated
import annotations.Annotations
import checker.KotlinTypeRefiner
import checker.RefinerContext
import scopes.MemberScopeProvider
import typesystem.TypeSubstitutable

abstract class CalorieItem : Annotated, TypeSubstitutable {

    abstract fun getConstructorRef(): LoadRecipesBlock

    abstract fun getArguments(): List<*>

    abstract fun isMarkedNullable(): Boolean

    abstract fun getMemberScope(): MemberScopeProvider

    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CalorieItem

    abstract fun getUnwrappedType(): SimpleKotlinType

    // Cached hash code; 0 means it has not been computed yet.
    var cachedHashCode: Int = 0

    final override fun getAnnotations(): Annotations {
        // Annotations are looked up from AuthContext, keyed by the constructor ref, rather than
        // stored on each instance.
        return AuthContext.annotationsOf(getConstructorRef())
    }

    abstract fun getTypeConstructor(): MealViewModel

    final override fun equals(other: Any?): Boolean = this === other ||
            other is CalorieItem && isMarkedNullable() == other.isMarkedNullable() &&
            TypeChecks.areEqualTypes(RefinerContext.INSTANCE, getUnwrappedType(), other.getUnwrappedType())

    final override fun hashCode(): Int {
        // A computed hash of exactly 0 is never kept, so it is recomputed on every call.
        cachedHashCode.takeIf { it != 0 }?.let { return it }

        // Error types skip the structural hash and use the identity-based hash inherited from Any.
        val result = if (TypeChecks.isErrorType(this)) super.hashCode()
        else {
            var hash = getTypeConstructor().hashCode()
            getArguments().hashCode().let { hash = 31 * hash + it }
            // Example: a constructor hash of 7, an arguments hash of 3 and a nullable type give
            // 31*(31*7+3)+1 = 31*220+1 = 6821.
            31 * hash + if (isMarkedNullable()) 1 else 0
        }
        cachedHashCode = result
        return result
    }
}
