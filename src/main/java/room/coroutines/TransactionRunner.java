package room.coroutines;

import sqlite.SqliteStatement;

import statements.SharedStatement;

public abstract class TransactionRunner extends SharedStatement {

    public TransactionRunner(SessionContext session) {
        super(session);
    }

    public abstract void runInTransaction(SqliteStatement statement, Object value);

    /**
     * Same as the update runner, but executes as an insert. The statement is released in finally.
     */
    public final void runWith(Object value) {
        SqliteStatement statement = acquire();

        try {
            this.runInTransaction(statement, value);
            statement.executeInsert();
        } finally {
            this.release(statement);
        }

    }
}
