/*
 * Reusable update or delete statement. runWith acquires the shared statement, lets the subclass
 * prepare it with value via runInTransaction, and runs executeUpdateDelete. The statement is
 * released in finally, even when preparation or execution throws.
 */
package room.coroutines;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class ExclusiveTransactionRunner extends SharedSQLiteStatement {

    public ExclusiveTransactionRunner(RoomDatabase session) {
        super(session);
    }

    public abstract void runInTransaction(SupportSQLiteStatement statement, Object value);

    public final void runWith(Object value) {
        SupportSQLiteStatement statement = acquire();

        try {
            this.runInTransaction(statement, value);
            statement.executeUpdateDelete();
        } finally {
            this.release(statement);
        }

    }
}
