package delegate

import androidx.room.util.TableInfo

/**
 * A table as the open delegates write it: its columns in declaration order. createSql gives the
 * statement Room would emit for the entity, tableInfo what TableInfo.read must find afterwards.
 */
object RoomSchema {
    const val CREATE_MASTER_TABLE =
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"

    fun insertIdentityHash(hash: String): String =
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$hash')"

    /**
     * primaryKey is the 1-based position in the primary key, 0 when the column is not part of it.
     */
    class Column(val name: String, val type: String, val notNull: Boolean, val primaryKey: Int)

    fun text(name: String, notNull: Boolean = true, primaryKey: Int = 0) = Column(name, "TEXT", notNull, primaryKey)

    fun int(name: String, notNull: Boolean = true, primaryKey: Int = 0) = Column(name, "INTEGER", notNull, primaryKey)

    fun real(name: String, notNull: Boolean = true, primaryKey: Int = 0) = Column(name, "REAL", notNull, primaryKey)

    /**
     * autoGenerate makes the single key column INTEGER PRIMARY KEY AUTOINCREMENT, as Room does for
     * @PrimaryKey(autoGenerate = true); other keys go into a PRIMARY KEY(...) clause.
     */
    class Table(val name: String, val entity: String, vararg val columns: Column, val autoGenerate: Boolean = false) {
        fun createSql(): String {
            val definitions = columns.map { column ->
                val notNull = if (column.notNull) " NOT NULL" else ""
                if (autoGenerate && column.primaryKey == 1) {
                    "`${column.name}` ${column.type} PRIMARY KEY AUTOINCREMENT$notNull"
                } else {
                    "`${column.name}` ${column.type}$notNull"
                }
            }.toMutableList()
            if (!autoGenerate) {
                val keys = columns.filter { it.primaryKey > 0 }.sortedBy { it.primaryKey }
                definitions.add("PRIMARY KEY(${keys.joinToString(", ") { "`${it.name}`" }})")
            }
            return "CREATE TABLE IF NOT EXISTS `$name` (${definitions.joinToString(", ")})"
        }

        fun tableInfo(): TableInfo {
            val map = HashMap<String, TableInfo.Column>(columns.size)
            for (column in columns) {
                map[column.name] = TableInfo.Column(
                    column.name, column.type, column.notNull, column.primaryKey, null, TableInfo.CREATED_FROM_ENTITY,
                )
            }
            return TableInfo(name, map, HashSet(0), HashSet(0))
        }
    }
}
