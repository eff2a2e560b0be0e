/*
 * Function object called with a KotlinTypeRefiner, holding an owner, an argument list and a mode
 * that records which constructor ran. The five-argument form sets DERIVED and the four-argument
 * form sets FORCE_BASE. Calling it looks up the owner's descriptor and returns null.
 */
package kotlintype

import checker.KotlinTypeRefiner
import scopes.MemberScopeProvider

class RefinerFunction : (KotlinTypeRefiner) -> Nothing? {
    companion object {
        private const val DERIVED = 1
        private const val FORCE_BASE = 0
    }

    /**
     * Assigned exactly once by whichever constructor runs, and read only in invoke.
     */
    val mode: Int

    val owner: MealViewModel

    val arguments: List<*>

    constructor(
        moduleDescriptor: MemberScopeProvider,
        arguments: List<*>,
        constructor: LoadRecipesBlock,
        descriptor: MealViewModel,
        isArrayDescriptor: Boolean,
    ) {
        mode = DERIVED
        owner = descriptor
        this.arguments = arguments
    }

    constructor(arguments: List<*>, constructor: LoadRecipesBlock, descriptor: MealViewModel, isArrayDescriptor: Boolean) {
        mode = FORCE_BASE
        owner = descriptor
        this.arguments = arguments
    }

    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): Nothing? {
        if (mode != DERIVED) {
            // The descriptor is only looked up; no refined type is produced.
            owner.getDescriptor()
            return null
        } else {
            owner.getDescriptor()
            return null
        }
    }
}
