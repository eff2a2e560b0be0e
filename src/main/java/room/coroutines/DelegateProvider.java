/*
 * Gives access to a SupportSQLiteOpenHelper through getDelegate.
 */
package room.coroutines;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface DelegateProvider {
    SupportSQLiteOpenHelper getDelegate();
}
