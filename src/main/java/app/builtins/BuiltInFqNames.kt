/*
 * Builds an insertion-ordered set of qualified class names from the function types under
 * MealSource.basePackage plus the top-level names of the three loader groups, keeping each name's
 * parent and short name.
 */
package app.builtins

import app.names.QualifiedClassName

object BuiltInFqNames {
    @JvmField
    val builtInFqNames: LinkedHashSet<QualifiedClassName> =
        (
                FunctionType.types.map { MealSource.basePackage.child(it.typeName) } +
                        TopLevelProjectionLoaderCallback.primaryGroup.topLevelNames() + TopLevelProjectionLoaderCallback.secondaryGroup.topLevelNames() + TopLevelProjectionLoaderCallback.tertiaryGroup.topLevelNames()
                ).mapTo(LinkedHashSet<QualifiedClassName>()) { QualifiedClassName(it.parent(), it.path.shortName()) }

}
