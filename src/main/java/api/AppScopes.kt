package api

/**
 * Rules the call adapter applies to every reply: which codes count as success, and the hooks
 * run on each result before it is handed back (none are registered).
 */
object AppScopes {
    val successCodes: IntRange = 200..299
    val resultOperators: List<Any> = emptyList()
    val resultMappers: List<Any> = emptyList()
}
