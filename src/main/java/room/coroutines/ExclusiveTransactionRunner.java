package room.coroutines;

import sqlite.SqliteStatement;

import statements.SharedStatement;

public abstract class ExclusiveTransactionRunner extends SharedStatement {

    public ExclusiveTransactionRunner(SessionContext session) {
        super(session);
    }

    public abstract void runInTransaction(SqliteStatement statement, Object value);

    /**
     * The subclass binds the value, then the statement runs as update/delete. It is released even
     * if binding or execution throws.
     */
    public final void runWith(Object value) {
        SqliteStatement statement = acquire();

        try {
            this.runInTransaction(statement, value);
            statement.executeUpdateDelete();
        } finally {
            this.release(statement);
        }

    }
}
