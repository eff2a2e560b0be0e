/*
 * Abstract type joining SupportSQLiteOpenHelper with DelegateProvider; it declares nothing itself.
 */
package room.coroutines;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class InvalidationDelegate implements SupportSQLiteOpenHelper, DelegateProvider {

}
