/*
 * Reusable insert statement. runWith acquires the shared statement, lets the subclass prepare it
 * with value, and runs executeInsert, discarding the returned row id. It always releases the
 * statement in finally.
 */
package room.coroutines;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class TransactionRunner extends SharedSQLiteStatement {

    public TransactionRunner(RoomDatabase session) {
        super(session);
    }

    public abstract void runInTransaction(SupportSQLiteStatement statement, Object value);

    public final void runWith(Object value) {
        SupportSQLiteStatement statement = acquire();

        try {
            this.runInTransaction(statement, value);
            statement.executeInsert();
        } finally {
            this.release(statement);
        }

    }
}
