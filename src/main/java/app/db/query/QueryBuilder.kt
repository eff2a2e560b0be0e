/*
 * Wraps a fixed SQL string as an SqlQuery with no parameters to bind and turns it into a
 * BuiltQuery. The no-argument constructor leaves the text null, so calling build() on such an
 * instance throws IllegalArgumentException.
 */
package app.db.query

import sql.SqlQuery
import sql.SqlStatement

class QueryBuilder : SqlQuery {

    private var sql: String? = null

    constructor(query: String) {
        sql = query
    }

    constructor()

    override fun sqlText(): String? {
        return sql
    }

    override fun bindTo(statement: SqlStatement) {
        // No arguments to bind.
    }

    fun build(): BuiltQuery {
        if (sql == null) {
            throw IllegalArgumentException("Product type must be set")
        }

        return BuiltQuery(this)
    }

}
